package app.premium

import app.billing.BillingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * The premium view model's billing follow-up: asks the billing manager for the store's products and
 * the user's purchases, then rebuilds the plans each time the product list changes.
 */
class BillingEventsCollector(
    private val billingManager: BillingManager,
    private val viewModel: PremiumViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        billingManager.observeConnection()
        billingManager.productDetails.filterNotNull().collect { viewModel.loadPlans() }
    }
}
