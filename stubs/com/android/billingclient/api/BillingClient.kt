// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingClient and its KTX
// suspend extensions. There is no Play Store here: the client connects to a store that lists the
// products the app asks about (as subscriptions, without prices: see offered) and holds no purchases,
// so the user is unpaid; other queries answer OK with empty lists, and a purchase flow cannot be
// launched (BILLING_UNAVAILABLE).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import org.json.JSONArray
import org.json.JSONObject

class BillingClient private constructor(
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val listener: PurchasesUpdatedListener,
) {
    var connectionState: Int = ConnectionState.DISCONNECTED
        private set

    val isReady: Boolean
        get() = connectionState == ConnectionState.CONNECTED

    /** Reports the end of setup to the listener; a closed client can't connect again. */
    fun startConnection(listener: BillingClientStateListener) {
        if (isReady) {
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""))
            return
        }
        if (connectionState == ConnectionState.CLOSED) {
            listener.onBillingSetupFinished(
                result(BillingResponseCode.DEVELOPER_ERROR, "Client was already closed and can't be reused.")
            )
            return
        }
        // The empty store answers at once.
        connectionState = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""))
    }

    fun endConnection() {
        connectionState = ConnectionState.CLOSED
    }

    fun isFeatureSupported(feature: String): BillingResult {
        if (!isReady) return disconnected()
        return when (feature) {
            FeatureType.PRODUCT_DETAILS -> result(BillingResponseCode.OK, "")
            else -> result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature $feature is not supported.")
        }
    }

    /** No purchase can be made here; the listener is told nothing, as the flow never starts. */
    @Suppress("UNUSED_PARAMETER")
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return disconnected()
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play Billing is not available.")
    }

    internal fun answerProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
        if (!isReady) ProductDetailsResult(disconnected(), emptyList())
        else ProductDetailsResult(result(BillingResponseCode.OK, ""), params.productList.mapNotNull(::offered))

    /**
     * The store's listing of an asked product. It offers every product the app asks about as a
     * subscription (a product id names one product of one type on Play, so none is an in-app product
     * too), under its id as name and title, with one base-plan offer. The store sets no prices here, so
     * the offer has no pricing phases.
     */
    private fun offered(product: QueryProductDetailsParams.Product): ProductDetails? {
        if (product.productType != ProductType.SUBS) return null
        val offer = JSONObject()
            .put("basePlanId", product.productId)
            .put("offerIdToken", "offer-token-${product.productId}")
            .put("offerTags", JSONArray())
            .put("pricingPhases", JSONArray())
        val json = JSONObject()
            .put("productId", product.productId)
            .put("type", product.productType)
            .put("name", product.productId)
            .put("title", product.productId)
            .put("description", "")
            .put("subscriptionOfferDetails", JSONArray().put(offer))
        return ProductDetails(json.toString())
    }

    internal fun answerSkuDetails(params: SkuDetailsParams): SkuDetailsResult =
        if (!isReady) SkuDetailsResult(disconnected(), null)
        else SkuDetailsResult(
            result(BillingResponseCode.OK, ""),
            // As offered: each asked SKU is listed as a subscription, without a price.
            params.skusList.filter { params.skuType == ProductType.SUBS }.map {
                SkuDetails(JSONObject().put("productId", it).put("type", params.skuType).toString())
            },
        )

    internal fun answerPurchases(params: QueryPurchasesParams): PurchasesResult =
        if (!isReady) PurchasesResult(disconnected(), emptyList())
        else PurchasesResult(result(BillingResponseCode.OK, ""), emptyList())

    internal fun answerPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult =
        if (!isReady) PurchaseHistoryResult(disconnected(), null)
        else PurchaseHistoryResult(result(BillingResponseCode.OK, ""), emptyList())

    /** The store holds no purchases, so no token names one the user owns. */
    internal fun answerAcknowledge(@Suppress("UNUSED_PARAMETER") params: AcknowledgePurchaseParams): BillingResult =
        if (!isReady) disconnected()
        else result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.")

    // R8-renamed internals that the app's inlined KTX queries reach (app.billing.ProductDetailsQuery,
    // QueryPurchasesByType; see AsyncQueries.kt).

    /** isReady */
    fun a(): Boolean = isReady

    /** Whether the store answers product-details queries (it does). */
    val q: Boolean get() = true

    /** The client's billing log. */
    val f = BillingLogger()

    /** The main-thread handler the query timeouts are posted on. */
    fun b(): Handler = Handler(Looper.getMainLooper())

    /** The result a request that could not be scheduled gets: the connection's state. */
    fun d(): BillingResult = if (isReady) result(BillingResponseCode.ERROR, "Request could not be scheduled.") else disconnected()

    /**
     * Runs [task] on the client's worker thread; when it is not done after [timeoutMillis], it is cancelled and
     * [onTimeout] runs on [handler]. Null (nothing scheduled) once the client is closed.
     */
    fun e(task: Callable<*>, timeoutMillis: Long, onTimeout: Runnable, handler: Handler): Future<*>? {
        if (connectionState == ConnectionState.CLOSED) return null
        val future = worker.submit(task)
        handler.postDelayed({
            if (!future.isDone) {
                future.cancel(true)
                onTimeout.run()
            }
        }, timeoutMillis)
        return future
    }

    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "BillingClient").apply { isDaemon = true } }

    private fun disconnected(): BillingResult =
        result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")

    private fun result(code: Int, message: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        private var pendingPurchases = false

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = apply { pendingPurchases = true }

        fun build(): BillingClient {
            val listener = requireNotNull(listener) {
                "Please provide a valid listener for purchases updates."
            }
            require(pendingPurchases) { "Pending purchases for one-time products must be supported." }
            return BillingClient(context, listener)
        }
    }

    object ConnectionState {
        const val DISCONNECTED = 0
        const val CONNECTING = 1
        const val CONNECTED = 2
        const val CLOSED = 3
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val FEATURE_NOT_SUPPORTED = -2
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object FeatureType {
        const val PRODUCT_DETAILS = "fff"
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    answerProductDetails(params)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    answerSkuDetails(params)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    answerPurchases(params)

suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult =
    answerPurchaseHistory(params)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    answerAcknowledge(params)
