/*
 * Sends the productIds of premium plans where isInApp is true to querySkuDetails as type inapp. A
 * null plan list or a null id becomes empty.
 */
package app.billing

suspend fun BillingManager.getInAppProductIds(): Any? {
    val productIds = (CounterManager.getPremiumPlans() ?: emptyList())
        .filter { it.isInApp() }
        .map { it.productId ?: "" }

    return querySkuDetails("inapp", productIds)
}
