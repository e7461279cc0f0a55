package app.survey

import androidx.navigation.NavController

/**
 * The survey's "service chosen" callback: opens that service's walkthrough. Kind 1 is the one the
 * survey destination (app.onboarding.SurveyScreenContent) makes; no caller makes another.
 */
class SurveyBackAction(
    private val navController: NavController,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(service: String) {
        check(kind == 1) { "SurveyBackAction kind $kind" }
        // Must match the walkthrough route of app.onboarding.OnboardingNavHost.
        navController.navigate("walk_though/$service")
    }
}
