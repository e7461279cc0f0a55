package app.home3

import androidx.compose.foundation.pager.PagerState

/**
 * Advances the pager with no wait: it animates to pageIndex + 1 below 999, and otherwise snaps to
 * pageCount.
 */
suspend fun pageAdvance(pageIndex: Int, pagerState: PagerState, pageCount: Int) {
    if (pageIndex < 999) {
        pagerState.animateScrollToPage(pageIndex + 1)
    } else {
        pagerState.scrollToPage(pageCount)
    }
}
