package app.premium

import app.billing.BillingPlan
import com.android.billingclient.api.Purchase
import ix.orFalse
import kotlinx.coroutines.CoroutineScope
import premiumplan.PremiumResult

/**
 * The premium view model's checkPurchases (the R8 name is the caller's): the purchases the user holds,
 * each with its plan, as the base view model gets them. The first is applied as the base does; when
 * there is one, the screen's result becomes a success (which closes it) and the purchase is logged.
 */
class SaveBitmapContinuation(
    private val purchaseToBillingPlans: List<*>,
    private val viewModel: PremiumViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val first = purchaseToBillingPlans.firstOrNull() as Pair<Purchase?, BillingPlan?>?
        viewModel.applyPurchase(first)
        if (first == null) return
        val plan = first.second
        viewModel.lifecycleEvents.value = PremiumResult(
            success = true,
            // The code PremiumPlanActivity seeds its result with for a subscribed user.
            billingCode = 8,
            dealType = plan?.subscriptionType().orEmpty(),
            hasLifetimePurchased = plan?.isLifetime().orFalse(),
        )
        viewModel.logPurchaseEvent(first.first?.products?.firstOrNull().orEmpty())
    }
}
