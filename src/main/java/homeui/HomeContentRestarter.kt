/*
 * Keeps the arguments of one HomeContent call and, when invoked as a (Composer, Int) function,
 * calls HomeContent again with them and the given composer. The Int passed to invoke is not read.
 * The stored changed value is passed on with its lowest bit set (changed or 1), through uq.k_2.D.
 */
package homeui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home2.HomeContent
import app.home3.HomeUiState

/** Restarts HomeContent with its arguments when its scope recomposes. */
class HomeContentRestarter(
    private val scrollState: LazyListState,
    private val uiState: HomeUiState,
    private val onBannerPositionChanged: (Float) -> Unit,
    private val onAccountClick: () -> Unit,
    private val onAiAssistClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        HomeContent(
            scrollState, uiState, onBannerPositionChanged, onAccountClick, onAiAssistClick, modifier, composer,
            uq.k_2.D(changed or 1),
        )
    }
}
