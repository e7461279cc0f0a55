package home

import app.home3.HomeNavigator
import app.home3.NavigationMarker

/** The onboarding dialog's result: the service the user picked there opens the way a home service opens. */
class OnboardingResultAction(private val navigator: HomeNavigator, private val analytics: NavigationMarker) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val service = result as? String ?: return
        navigator.handleServiceClick(service, null)
    }
}
