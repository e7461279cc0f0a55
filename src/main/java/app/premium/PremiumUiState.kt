package app.premium

import app.billing.BillingPlan
import ixvelio.app.remove.data.LimitedDealConfig
import premiumplan.PremiumResult

/**
 * The premium screen's state: how it was opened (mode, the free-trial switch, the service the user
 * picked in onboarding), the store products and the plans shown from them (in PREMIUM_PLANS' order),
 * the plan selected and the one the screen leads with, the limited deal's countdown, and the result
 * the screen ends with.
 */
data class PremiumUiState(
    val screenMode: DealType = DealType.NORMAL,
    val watermarkEnabled: Boolean = true,
    val selectedService: String = "",
    val purchaseResult: PremiumResult? = null,
    val productDetails: List<BillingPlan>? = null,
    val plans: List<BillingPlan> = emptyList(),
    val selectedPlan: BillingPlan? = null,
    val defaultSelectedPlan: BillingPlan? = null,
    val newUserMode: Boolean = false,
    val limitedDealStartTime: Long = 0L,
    val limitedDealDurationInMillis: Long = 0L,
    val limitedDealExpiryDateString: String? = null,
    val limitedDealConfig: LimitedDealConfig? = null,
) {
    /** The result the sheet reads (ApplyPlanUi): the purchase result. */
    val result: PremiumResult? get() = purchaseResult
}
