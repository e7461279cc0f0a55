package app.walkthrough

import androidx.compose.foundation.pager.PagerState
import androidx.core.os.bundleOf
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.onboarding.OnboardingViewModel
import app.onboarding.WalkthroughUiState
import kotlinx.coroutines.flow.update

/**
 * The last page's button (kind 1 of app.auth.ThunkAction, an R8 grab-bag still out of the build; SharedHelpers.
 * OnboardingScreen names it as av.k0_2): asks for home (shouldGoNext) and logs the step. Goes once ThunkAction compiles.
 */
class GoNextAction(private val model: OnboardingViewModel, private val pagerState: PagerState) : () -> Unit {
    override fun invoke() {
        model.serviceState.update { WalkthroughUiState(it.walkthroughData, it.service, true) }
        val bundle = bundleOf("step" to "step_" + pagerState.currentPage)
        FirebaseAnalyticsHolder.analytics.logEvent("ONBOARD_WALKTHROUGH_CLICK_NEXT", bundle)
    }
}
