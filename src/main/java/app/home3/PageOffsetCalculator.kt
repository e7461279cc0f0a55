/*
 * Maps the pager position to an x offset that moves linearly from 0 up to the gap between 30 dp
 * and 8 dp across the pages.
 */
package app.home3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

// Horizontal offset of the page indicator, following the current page and its scroll fraction.
class PageOffsetCalculator(private val pager: PagerState, private val pageCount: Int) : (Density) -> IntOffset {
    override fun invoke(host: Density): IntOffset {
        val count: Int = pageCount
        val index: Int = pager.currentPage % count
        val fraction: Float = pager.currentPageOffsetFraction
        val startOffset: Float = with(host) { 30.dp.toPx() }
        val endOffset: Float = with(host) { 8.dp.toPx() }
        val offset: Int = if (count <= 1) {
            val newOffset: Int = 0+0
            newOffset
        } else {
            // For example, at density 1 with 3 pages the step is (30 - 8) / 2 = 11 px, so page 1
            // at fraction 0.5 gives 16.5, truncated to 16.
            val newOffset: Float = (startOffset - endOffset) / (count - 1)
            val offset: Int = (fraction * newOffset + index * newOffset).toInt()
            offset
        }
        return IntOffset(offset, 0)
    }
}
