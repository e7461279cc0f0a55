// Stand-ins for Play Billing Library's R8-renamed internals that its KTX suspend extensions call, as the app
// inlines them (app.billing.ProductDetailsQuery / QueryPurchasesByType):
// l_2 / n_2 the ProductDetailsResult / PurchasesResult they build (fields a: the result, b: the list),
// c_2 the listener that completes the caller's deferred with one, v_2 the query task the client runs
// (kind 3: product details, kind 2: purchases of a type), z_2 the fixed results of requests that can't start,
// and BillingLogger the client's log of those (BillingClient.f).
package com.android.billingclient.api

import android.util.Log
import billinglog.BillingLogEvent
import java.util.concurrent.Callable
import kotlinx.coroutines.CompletableDeferred

class l_2(@JvmField val a: BillingResult, @JvmField val b: List<ProductDetails>?)

class n_2(@JvmField val a: BillingResult, @JvmField val b: List<Purchase>?)

/** ProductDetailsResponseListener (a) and PurchasesResponseListener (b) completing [deferred]. */
class c_2<T>(private val deferred: CompletableDeferred<T>) {
    @Suppress("UNCHECKED_CAST")
    fun a(result: BillingResult, productDetails: List<ProductDetails>?) {
        (deferred as CompletableDeferred<Any?>).complete(l_2(result, productDetails))
    }

    @Suppress("UNCHECKED_CAST")
    fun b(result: BillingResult, purchases: List<Purchase>?) {
        (deferred as CompletableDeferred<Any?>).complete(n_2(result, purchases))
    }
}

/** The client's query task: kind 3 asks product details of [request] (QueryProductDetailsParams), kind 2 the purchases of the product type [request]. */
class v_2(
    private val client: BillingClient,
    private val request: Any?,
    private val listener: c_2<*>,
    private val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            3 -> client.answerProductDetails(request as QueryProductDetailsParams).let { listener.a(it.billingResult, it.productDetailsList) }
            2 -> client.answerPurchases(QueryPurchasesParams.newBuilder().setProductType(request as String).build())
                .let { listener.b(it.billingResult, it.purchasesList) }
            else -> throw IllegalArgumentException("v_2 kind $kind is not a query")
        }
        return null
    }
}

/** BillingResults of requests that can't start: l the service is disconnected, q the feature isn't supported, g a bad argument. */
object z_2 {
    @JvmField
    val l: BillingResult = result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")

    @JvmField
    val q: BillingResult = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support this feature.")

    @JvmField
    val g: BillingResult = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Invalid argument.")

    /** A request ran out of time. */
    @JvmField
    val timeout: BillingResult = result(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, "Timeout communicating with service.")

    private fun result(code: Int, message: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()
}

/** The client's billing log: r(event) records a request that could not be made. */
class BillingLogger {
    val events = ArrayList<BillingLogEvent>()

    fun r(event: BillingLogEvent) {
        events += event
        Log.w("BillingClient", event.toString())
    }
}
