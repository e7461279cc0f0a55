/*
 * Joins the billing repository's purchases and product details, skipping null emissions, into
 * purchased entries paired with their plan. Each joined list goes to checkPurchases.
 */
package app.home

import app.billing.BillingPlan
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

suspend fun SubscriptionStatusCoroutine(viewModel: PremiumViewModel) {
    val e = viewModel.subscriptionRepository.purchases
    val listenerE = e.filterNotNull()
    val f = viewModel.subscriptionRepository.productDetails
    val listenerF = f.filterNotNull()
    // Purchased entries paired with the plan of their first product id, or null (as
    // TemplateMergeFunction kind 1 does).
    val mergeFunction: suspend (List<Purchase>, List<BillingPlan>) -> List<Pair<Purchase, BillingPlan?>> = { purchases, plans ->
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .map { purchase -> purchase to plans.firstOrNull { it.productId == purchase.products.first() } }
    }
    // combine emits only after both flows have produced a value. After that, a new purchase list
    // is merged with the latest plans, and a new plan list with the latest purchases.
    val combined = combine(listenerE, listenerF, mergeFunction)
    // A newer joined list cancels a checkPurchases call that is still running.
    combined.collectLatest(viewModel::checkPurchases)
}
