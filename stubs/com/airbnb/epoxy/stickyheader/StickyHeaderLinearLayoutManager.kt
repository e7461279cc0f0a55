// Stand-in for Epoxy's StickyHeaderLinearLayoutManager: a LinearLayoutManager whose scroll, scroll-bar and
// focus calls run through restoreView (app/sticky's lambdas); d..n are R8's accessors of the super calls.
// No header is kept stuck here (the stand-in list lays out no sticky header), so restoreView only runs them.
package com.airbnb.epoxy.stickyheader

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sticky.StickyFillLambda
import app.sticky.StickyLayoutLambda
import app.sticky.StickyScrollLambda

/**
 * Takes only a context, so the list is always vertical and not reversed; Epoxy's class also
 * accepts an orientation and a reverseLayout flag.
 */
open class StickyHeaderLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Epoxy's restoreView detaches the stuck header view before the call and attaches it again
     * after, so the header does not change the scroll, scroll-bar or focus results; this one only
     * calls the block and casts its result.
     */
    private fun <T> restoreView(block: () -> Any?): T {
        @Suppress("UNCHECKED_CAST")
        return block() as T
    }

    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int = restoreView(StickyScrollLambda(this, state, 0))
    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int = restoreView(StickyScrollLambda(this, state, 1))
    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int = restoreView(StickyScrollLambda(this, state, 2))
    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = restoreView(StickyScrollLambda(this, state, 3))
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = restoreView(StickyScrollLambda(this, state, 4))
    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = restoreView(StickyScrollLambda(this, state, 5))

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        restoreView(StickyLayoutLambda(this, dx, recycler, state, 0))

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        restoreView(StickyLayoutLambda(this, dy, recycler, state, 1))

    override fun onFocusSearchFailed(focused: View, direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): View? =
        restoreView(StickyFillLambda(this, focused, direction, recycler, state))

    private fun superHorizontalExtent(state: RecyclerView.State) = super.computeHorizontalScrollExtent(state)
    private fun superHorizontalOffset(state: RecyclerView.State) = super.computeHorizontalScrollOffset(state)
    private fun superHorizontalRange(state: RecyclerView.State) = super.computeHorizontalScrollRange(state)
    private fun superVerticalExtent(state: RecyclerView.State) = super.computeVerticalScrollExtent(state)
    private fun superVerticalOffset(state: RecyclerView.State) = super.computeVerticalScrollOffset(state)
    private fun superVerticalRange(state: RecyclerView.State) = super.computeVerticalScrollRange(state)
    private fun superScrollHorizontally(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        super.scrollHorizontallyBy(dx, recycler, state)
    private fun superScrollVertically(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        super.scrollVerticallyBy(dy, recycler, state)
    private fun superFocusSearchFailed(focused: View, direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        super.onFocusSearchFailed(focused, direction, recycler, state)

    companion object {
        @JvmStatic fun d(m: StickyHeaderLinearLayoutManager, state: RecyclerView.State): Int = m.superHorizontalExtent(state)
        @JvmStatic fun e(m: StickyHeaderLinearLayoutManager, state: RecyclerView.State): Int = m.superHorizontalOffset(state)
        @JvmStatic fun f(m: StickyHeaderLinearLayoutManager, state: RecyclerView.State): Int = m.superHorizontalRange(state)
        @JvmStatic fun h(m: StickyHeaderLinearLayoutManager, state: RecyclerView.State): Int = m.superVerticalExtent(state)
        @JvmStatic fun i(m: StickyHeaderLinearLayoutManager, state: RecyclerView.State): Int = m.superVerticalOffset(state)
        @JvmStatic fun j(m: StickyHeaderLinearLayoutManager, state: RecyclerView.State): Int = m.superVerticalRange(state)

        @JvmStatic fun m(m: StickyHeaderLinearLayoutManager, dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
            m.superScrollHorizontally(dx, recycler, state)

        @JvmStatic fun n(m: StickyHeaderLinearLayoutManager, dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
            m.superScrollVertically(dy, recycler, state)

        @JvmStatic fun k(m: StickyHeaderLinearLayoutManager, focused: View, direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): View? =
            m.superFocusSearchFailed(focused, direction, recycler, state)
    }
}
