package app.account

/**
 * Defaults describe a signed-out, idle screen with zero credits and no payment URL.
 */
data class UiState(
    val username: String? = null,
    val email: String? = null,
    val photoUrl: String? = null,
    val hasSubscription: Boolean = false,
    val isAppsumoSubscription: Boolean = false,
    val isLoading: Boolean = false,
    val updatePaymentUrl: String? = null,
    val usedCredit: Int = 0,
    val availableCredit: Int = 0,
    val appSumoTier: String? = null,
    val isPricingPlanV2: Boolean = false
)
