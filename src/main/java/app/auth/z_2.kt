package app.auth

/**
 * An R8-merged no-argument lambda. Kind 5 is the onboarding pager's page count
 * (SharedHelpers.OnboardingScreen): its two walkthrough pages and the last page (OnboardingPageContent).
 */
class z_2(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = 3
}
