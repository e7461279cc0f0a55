/*
 * After a 283 ms pause, animates the pager to the next page, or snaps to pageCount once pageIndex
 * reaches 999.
 */
package app.home3

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

suspend fun delayedPageAdvance(pageIndex: Int, pagerState: PagerState, pageCount: Int) {
    delay(283L)
    if (pageIndex < 999) {
        pagerState.animateScrollToPage(pageIndex + 1)
    } else {
        pagerState.scrollToPage(pageCount)
    }
}
