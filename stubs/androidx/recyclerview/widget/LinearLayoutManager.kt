// Stand-in for androidx.recyclerview's LinearLayoutManager and GridLayoutManager (an Android-only AAR): vertical
// lists, and LinearLayoutManager's HORIZONTAL as one row cut at the list's width (no scrolling). LinearLayoutManager stacks the items in one column; GridLayoutManager puts them in rows of spanCount
// equal columns, an item taking the spans its SpanSizeLookup gives (a row is closed when the next item doesn't
// fit). Each item is measured at the width of its spans less the decorations' offsets.
package androidx.recyclerview.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

open class LinearLayoutManager(context: Context) : RecyclerView.LayoutManager() {

    /** VERTICAL (rows, the default) or HORIZONTAL (one row of items at their own widths, cut at the list's width). */
    var orientation: Int = VERTICAL

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : this(context) {
        this.orientation = orientation
    }

    fun findFirstVisibleItemPosition(): Int =
        if ((recyclerView?.adapter?.getItemCount() ?: 0) == 0) RecyclerView.NO_POSITION else recyclerView!!.firstShownPosition

    /** Brings [position] to the list's start; [offset] is not applied (the list starts at its padding). */
    fun scrollToPositionWithOffset(position: Int, offset: Int) {
        recyclerView?.scrollToPosition(position)
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    private fun fillRow(recyclerView: RecyclerView, first: Int, width: Int): Int {
        val count = recyclerView.adapter?.getItemCount() ?: 0
        var x = recyclerView.paddingLeft
        val top = recyclerView.paddingTop
        var height = 0
        var position = first
        while (position < count && x - recyclerView.paddingLeft < width) {
            val view = recyclerView.holderFor(position).itemView
            val offsets = recyclerView.offsetsOf(view)
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            val widthSpec = if (lp.width >= 0) View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightSpec = if (lp.height >= 0) View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            val left = x + offsets.left + lp.leftMargin
            val y = top + offsets.top + lp.topMargin
            view.layout(left, y, left + view.measuredWidth, y + view.measuredHeight)
            x = left + view.measuredWidth + offsets.right + lp.rightMargin
            height = maxOf(height, view.measuredHeight + offsets.top + offsets.bottom + lp.topMargin + lp.bottomMargin)
            position++
        }
        return height
    }

    /** Columns of a row (1 here). */
    internal open val columns: Int get() = 1

    /** Columns taken by the item at [position]. */
    internal open fun spansOf(position: Int): Int = 1

    override fun fill(recyclerView: RecyclerView, first: Int, width: Int, maxHeight: Int): Int {
        if (orientation == HORIZONTAL && columns == 1) return fillRow(recyclerView, first, width)
        val count = recyclerView.adapter?.getItemCount() ?: 0
        val columns = columns.coerceAtLeast(1)
        val left = recyclerView.paddingLeft
        var top = recyclerView.paddingTop
        var position = first
        while (position < count && top - recyclerView.paddingTop < maxHeight) {
            // One row: the items whose spans fit in the columns.
            val row = ArrayList<Pair<View, IntArray>>()
            var span = 0
            var rowHeight = 0
            while (position < count) {
                val spans = spansOf(position).coerceIn(1, columns)
                if (span + spans > columns && row.isNotEmpty()) break
                val view = recyclerView.holderFor(position).itemView
                val offsets = recyclerView.offsetsOf(view)
                val cellLeft = left + width * span / columns
                val cellWidth = width * (span + spans) / columns - width * span / columns
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                val childWidth = (cellWidth - offsets.left - offsets.right - lp.leftMargin - lp.rightMargin).coerceAtLeast(0)
                val widthSpec = View.MeasureSpec.makeMeasureSpec(
                    childWidth,
                    if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY,
                )
                val heightSpec = when {
                    lp.height >= 0 -> View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    else -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                }
                view.measure(widthSpec, heightSpec)
                val x = cellLeft + offsets.left + lp.leftMargin
                row += view to intArrayOf(x, offsets.top + lp.topMargin)
                rowHeight = maxOf(rowHeight, view.measuredHeight + offsets.top + offsets.bottom + lp.topMargin + lp.bottomMargin)
                span += spans
                position++
                if (span >= columns) break
            }
            for ((view, at) in row) {
                val y = top + at[1]
                view.layout(at[0], y, at[0] + view.measuredWidth, y + view.measuredHeight)
            }
            top += rowHeight
        }
        return top - recyclerView.paddingTop
    }
}

open class GridLayoutManager(context: Context, spanCount: Int) : LinearLayoutManager(context) {
    /** Vertical only here: [orientation] and [reverseLayout] are taken as given by the callers (VERTICAL, false). */
    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) : this(context, spanCount)


    abstract class SpanSizeLookup {
        abstract fun getSpanSize(position: Int): Int
    }

    class DefaultSpanSizeLookup : SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = 1
    }

    var spanCount: Int = spanCount
        set(value) {
            field = value
            recyclerView?.requestLayout()
        }

    var spanSizeLookup: SpanSizeLookup = DefaultSpanSizeLookup()

    override val columns: Int get() = spanCount

    override fun spansOf(position: Int): Int = spanSizeLookup.getSpanSize(position)
}
