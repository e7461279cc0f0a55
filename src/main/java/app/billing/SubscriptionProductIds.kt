/*
 * Mirrors getInAppProductIds, but keeps plans where isSubscription is true and queries type subs.
 * Null lists or ids become empty.
 */
package app.billing

suspend fun BillingManager.getSubscriptionProductIds(): Any? {
    val productIds = (CounterManager.getPremiumPlans() ?: emptyList())
        .filter { it.isSubscription() }
        .map { it.productId ?: "" }

    return querySkuDetails("subs", productIds)
}
