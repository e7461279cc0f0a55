package app.onboarding

/**
 * By default no service is selected and goNext is false.
 */
data class UiState(
    val selectedService: String? = null,
    val goNext: Boolean = false
)
