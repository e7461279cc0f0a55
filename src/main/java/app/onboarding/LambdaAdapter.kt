/*
 * Handles a tap on a survey service: stores it as selectedService at once, sets goNext 200 ms
 * later in viewModelScope, and logs the choice to analytics.
 */
package app.onboarding

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.firebase.analytics.FirebaseAnalyticsHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Selects the tapped survey service, moves on shortly afterwards and logs the choice.
 */
class OptionClickHandler(
    private val survey: SurveyViewModel,
) : (String) -> Unit {
    override fun invoke(ep: String) {
        survey.onboardingState.update { it.copy(selectedService = ep) }
        // The launch does not block, so the event is logged before goNext turns true.
        survey.viewModelScope.launch {
            delay(200)
            survey.onboardingState.update { it.copy(goNext = true) }
        }
        val bundle = bundleOf("service_mode" to ep)
        FirebaseAnalyticsHolder.analytics.logEvent("ONBOARD_SURVEY_CLICK_SERVICE", bundle)
    }
}
