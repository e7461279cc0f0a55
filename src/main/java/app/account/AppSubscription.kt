package app.account

/**
 * The stored subscription CollectSubscriptionEffect reads (MappingFlow kind 3): its period, whether
 * the store reports a billing issue, and when it expires (epoch millis, null when none is stored).
 */
data class AppSubscription(
    val periodType: String?,
    val billingIssue: Boolean,
    val expiryDate: Long?,
)
