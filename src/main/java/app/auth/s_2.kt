/*
 * Re-invokes SharedHelpers.OnboardingContent with the walkthrough state, page state and callbacks
 * captured at construction, each time Compose calls it back.
 */
package app.auth

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.melvovan.compose.SharedHelpers
import app.onboarding.WalkthroughUiState

/** Restarts SharedHelpers.OnboardingContent (the onboarding pager) with its arguments when its scope recomposes. */
class s_2(
    private val uiState: WalkthroughUiState,
    private val pageState: f0.d_2,
    private val onGoNextClick: () -> Unit,
    private val onBack: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The flags come from changed with its lowest bit set, through uq.k_2.D, not from the Int
        // Compose passes in.
        SharedHelpers.OnboardingContent(uiState, pageState, onGoNextClick, onBack, modifier, composer, uq.k_2.D(changed or 1))
    }
}
