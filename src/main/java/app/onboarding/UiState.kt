package app.onboarding

/**
 * By default no service is selected and goNext is false.
 */
data class OnboardingUiState(
    @JvmField
    val selectedService: String? = null,
    @JvmField
    val goNext: Boolean = false
)

/**
 * The walkthrough of one service: its before/after slides (WalkthroughData).
 */
data class WalkthroughUiState @JvmOverloads constructor(
    val walkthroughData: List<WalkthroughData>,
    val service: String,
    val shouldGoNext: Boolean = false
)
