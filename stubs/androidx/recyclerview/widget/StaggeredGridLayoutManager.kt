// Stand-in for RecyclerView's StaggeredGridLayoutManager (androidx.recyclerview, an Android-only AAR): vertical
// columns of items of their own heights, each item going to the shortest column; first visible positions per span.
package androidx.recyclerview.widget

import android.view.View
import android.view.ViewGroup

class StaggeredGridLayoutManager(spanCount: Int, val orientation: Int) : RecyclerView.LayoutManager() {

    var spanCount: Int = spanCount
        private set

    private var gapStrategy = GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
    private var firstShown = 0

    /**
     * Only stored; fill never reads it, while the real manager uses it to close gaps between
     * spans.
     */
    fun setGapStrategy(strategy: Int) {
        gapStrategy = strategy
    }

    /** The first position shown in each span (this stand-in lays out from one first position for all spans). */
    fun findFirstVisibleItemPositions(into: IntArray?): IntArray {
        // An into array shorter than spanCount is filled to its own length, where the real manager
        // throws IllegalArgumentException.
        val out = into ?: IntArray(spanCount)
        for (i in out.indices) out[i] = firstShown + i
        return out
    }

    override fun fill(recyclerView: RecyclerView, first: Int, width: Int, maxHeight: Int): Int {
        firstShown = first
        val count = recyclerView.adapter?.getItemCount() ?: 0
        val columns = spanCount.coerceAtLeast(1)
        val heights = IntArray(columns)
        val left = recyclerView.paddingLeft
        val top = recyclerView.paddingTop
        var position = first
        // Orientation is ignored: items always stack in vertical columns.
        while (position < count && heights.min() < maxHeight) {
            val span = heights.indices.minBy { heights[it] }
            val view = recyclerView.holderFor(position).itemView
            val offsets = recyclerView.offsetsOf(view)
            val cellLeft = left + width * span / columns
            val cellWidth = width * (span + 1) / columns - width * span / columns
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            val childWidth = (cellWidth - offsets.left - offsets.right - lp.leftMargin - lp.rightMargin).coerceAtLeast(0)
            val heightSpec = if (lp.height >= 0) View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY), heightSpec)
            val x = cellLeft + offsets.left + lp.leftMargin
            val y = top + heights[span] + offsets.top + lp.topMargin
            view.layout(x, y, x + view.measuredWidth, y + view.measuredHeight)
            heights[span] += view.measuredHeight + offsets.top + offsets.bottom + lp.topMargin + lp.bottomMargin
            position++
        }
        return heights.max()
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val GAP_HANDLING_NONE = 0
        const val GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2
    }
}
