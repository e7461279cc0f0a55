package app.onboarding

data class UiState @JvmOverloads constructor(
    val walkthroughData: List<WalkthroughItemUiState>,
    val service: String,
    val shouldGoNext: Boolean = false
)
