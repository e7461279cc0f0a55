// Stand-in for Compose foundation's R8-renamed pager internals (androidx.compose.foundation.pager):
// g0_2 PagerState's internal fields (j the scrollable state, c the scroll position, d the first visible
// page, s the settled page, r the programmatic scroll target, F "last scroll forward", p the density,
// m() the page size, j() currentPage, i(page) coerceInPageRange), a0_2 PagerScrollPosition (b the page,
// c its offset fraction), m0_2.a DefaultPositionThreshold; k0 is Density.toPx(Dp), a() isScrollInProgress.
package f0

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.floor

/** PagerScrollPosition: the current page and how far it is scrolled off, as a fraction of a page. */
class a0_2(currentPage: Int, currentPageOffsetFraction: Float) {
    @JvmField val b = ParcelableSnapshotMutableIntState(currentPage)
    @JvmField val c = ParcelableSnapshotMutableFloatState(currentPageOffsetFraction)
}

object m0_2 {
    /** DefaultPositionThreshold */
    val a: Dp = 56.dp

    /** rememberPagerState(initialPage, 0f, pageCount); defaults bits 0, 1: initialPage, initialPageOffsetFraction left at 0. */
    @JvmStatic
    fun b(initialPage: Int, pageCount: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int): androidx.compose.foundation.pager.PagerState {
        var state: androidx.compose.foundation.pager.PagerState? = null
        composebridge.composeWith(composer) {
            state = androidx.compose.foundation.pager.rememberPagerState(if (defaults and 1 != 0) 0 else initialPage, 0f) { pageCount() as Int }
        }
        return state!!
    }
}

/** isScrollInProgress */
fun ScrollableState.a(): Boolean = isScrollInProgress

/** Density.toPx(Dp) */
fun Density.k0(dp: Dp): Float = dp.value * density

/** PagerState: scrolling moves the page and its offset within 0 until pageCount. */
open class g0_2(currentPage: Int, currentPageOffsetFraction: Float, private val pageCount: () -> Int) {
    @JvmField val c = a0_2(currentPage, currentPageOffsetFraction)
    @JvmField var d: Int = currentPage
    @JvmField val s = ParcelableSnapshotMutableIntState(currentPage)
    @JvmField val r = ParcelableSnapshotMutableIntState(-1)
    @JvmField val F = ParcelableSnapshotMutableState<Any?>(false)
    @JvmField var p: Density = Density(1f)
    @JvmField var pageSize: Int = 0
    @JvmField val j: ScrollableState = ScrollableState { delta -> performScroll(delta) }

    fun j(): Int = c.b.l()

    fun m(): Int = pageSize

    fun i(page: Int): Int = if (pageCount() > 0) page.coerceIn(0, pageCount() - 1) else 0

    private fun performScroll(delta: Float): Float {
        val count = pageCount()
        if (pageSize <= 0 || count <= 0) return 0f
        val old = c.b.l() + c.c.l()
        val new = (old - delta / pageSize).coerceIn(0f, (count - 1).toFloat())
        F.setValue(new > old)
        val page = Math.round(new)
        c.b.m(page)
        c.c.m(new - page)
        d = floor(new).toInt()
        if (new == page.toFloat()) s.m(page)
        return (old - new) * pageSize
    }
}
