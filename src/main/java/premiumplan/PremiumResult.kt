package premiumplan

/**
 * What the premium screen ends with: whether the user holds the subscription ([success]; only a
 * success closes the screen), the code it was settled with, the subscription type held
 * ("SUBSCRIPTION_TYPE") and whether a lifetime product was bought.
 */
data class PremiumResult(
    val success: Boolean,
    val billingCode: Int,
    val dealType: String,
    val hasLifetimePurchased: Boolean,
)
