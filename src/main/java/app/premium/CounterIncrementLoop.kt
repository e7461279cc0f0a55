/*
 * Waits 283 ms, then animates the pager to page count + 1, or jumps straight to page 500 once
 * count is 999 or more.
 */
package app.premium

import kotlinx.coroutines.delay

suspend fun CounterIncrementLoop(count: Int, counter: androidx.compose.foundation.pager.PagerState) {
    delay(283L)
    if (count < 999) {
        counter.animateScrollToPage(count + 1)
    } else {
        counter.scrollToPage(500)
    }
}
