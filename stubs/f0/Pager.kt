// Stand-in for Compose foundation's R8-renamed pager API: d_2 = PagerState (j() its currentPage) and
// PagerStateKt (m0_2.b = rememberPagerState(initialPage, 0f, pageCount); defaults bits 0, 1: initialPage,
// initialPageOffsetFraction left at 0).
package f0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import composebridge.composeWith

typealias d_2 = PagerState

/** currentPage */
fun PagerState.j(): Int = currentPage

object m0_2 {
    @JvmStatic
    fun b(initialPage: Int, pageCount: () -> Any?, composer: Composer, changed: Int, defaults: Int): PagerState {
        var state: PagerState? = null
        composeWith(composer) {
            state = androidx.compose.foundation.pager.rememberPagerState(if (defaults and 1 != 0) 0 else initialPage, 0f) { pageCount() as Int }
        }
        return state!!
    }
}
