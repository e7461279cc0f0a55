package app.navigation

import androidx.navigation.NavController

/**
 * Navigation callbacks of the nav-graph destinations, one class for several kinds (R8 merged them).
 * Kind 0 (the sign-in screen's "main" route, AuthRouteContent) opens its email sign-in route, which
 * ValueDispatcher kind 0 names "email_login"; kind 1 (that route's back, PagerContent kind 0), kind 2
 * (the onboarding walkthrough's back) and kind 5 (the RenraLix destination's back, OnboardingPageContent
 * kind 1) go back one destination.
 */
class NavControllerAction(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as NavController).navigate("email_login")
            1, 2, 5 -> (target as NavController).popBackStack()
        }
    }
}
