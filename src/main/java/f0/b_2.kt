/*
 * Turns a PagerState into a saveable list of current page, offset fraction clamped to -0.5..0.5,
 * and page count; companion d holds one shared instance.
 */
package f0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.saveable.SaverScope

class b_2 : (SaverScope, PagerState) -> Any {

    override fun invoke(scope: SaverScope, state: PagerState): Any =
        listOf(
            state.currentPage,
            state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
            state.pageCount
        )

    companion object {
        @JvmField
        val d = b_2()
    }
}
