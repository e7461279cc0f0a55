/*
 * Re-invokes SharedHelpers.OnboardingScreen with the callbacks, modifier and view model captured
 * at construction, each time Compose calls it back with a Composer.
 */
package app.auth

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.melvovan.compose.SharedHelpers
import app.onboarding.OnboardingViewModel

/** Restarts a composable with its arguments when its scope recomposes; kind 1 is SharedHelpers.OnboardingScreen. */
class q_2(
    private val onBack: () -> Unit,
    private val onExit: () -> Unit,
    private val modifier: Modifier?,
    private val viewModel: OnboardingViewModel?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // changed gets its lowest bit set, then passes through uq.k_2.D as the call's flags; null
        // modifier or viewModel go on as given.
        SharedHelpers.OnboardingScreen(onBack, onExit, modifier, viewModel, composer, uq.k_2.D(changed or 1))
    }
}
