/*
 * Wraps a Play Billing client so the rest of the app sees products and purchases as state flows.
 * onCreate starts a connection. observeConnection then runs two jobs side by side: one loads
 * product details, falling back to SKU details, and the other queries owned purchases. Purchases
 * from the query and from Play's callback both go through handlePurchases into _purchases.
 * getMaxProductCount suspends until products have been published. Every connection runs through
 * connectClient, which makes a caller wait while another attempt is pending, and most queries
 * first reconnect when the client is not ready.
 */
package app.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.BillingErrorEvent
import app.auth2.ApiService
import app.log.Logger
import app.billing.BillingPlan as ProductItem
import ix.orFalse
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/*
 * Coordinates billing lifecycle, queries, and purchase resolution.
 */
class BillingManager(
    private val context: Context,
    counterManager: CounterManager,
    private val repository: ApiService,
) : DefaultLifecycleObserver, PurchasesUpdatedListener {

    /** A subscriber (an active subscription or an AppSumo plan, as the DataStore holds them). */
    val isProUser: kotlinx.coroutines.flow.Flow<Boolean> get() = ix.createPreferenceFlows()

    /**
     * Replaced in connectClient when null or CLOSED, and set back to null in onDestroy;
     * queryProductDetails and querySkuDetails dereference it with !!, so they need a connect
     * attempt to have built it first.
     */
    var billingClient: BillingClient? = null
    /**
     * -1 means not computed yet; getMaxProductCount caches its answer here, including 0 when no
     * plan ids exist.
     */
    var productCount: Int = -1

    /**
     * The SupervisorJob keeps one failed launch, such as a failed product load, from cancelling
     * the other jobs started on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * null means not loaded, or cleared by onDestroy, which is distinct from an empty list meaning
     * loaded with no purchases.
     */
    private val _purchases = MutableStateFlow<List<Purchase>?>(null)
    /**
     * Stays null until loadProducts publishes, which is what getMaxProductCount waits on.
     */
    private val _productDetails = MutableStateFlow<List<ProductItem>?>(null)
    val purchases = _purchases.asStateFlow()
    val productDetails = _productDetails.asStateFlow()
    /** The products under the name the passport editor's PurchaseFlowCoroutine reads them by. */
    val plans get() = productDetails
    private val isReady = MutableStateFlow(false)
    val isProcessingPurchase = MutableStateFlow(false)
    /**
     * True only while startConnection is pending; other connectClient callers suspend on it rather
     * than starting a second connection at once.
     */
    private val isConnecting = MutableStateFlow(false)

    /**
     * Turns null into an empty list, so observers can tell "queried, nothing owned" from "not
     * loaded".
     */
    private fun handlePurchasesEmpty(purchases: List<Purchase>?) {
        _purchases.update { purchases ?: emptyList() }
    }

    private fun handlePurchasesUpdate(purchases: List<Purchase>) {
        _purchases.update { purchases }
    }

    /**
     * Resolves true at once if the client is already ready; otherwise it starts a connection and
     * resumes with whether setup returned OK, so a setup code of BILLING_UNAVAILABLE gives false.
     */
    suspend fun connectClient(): Boolean {
        // Wait for a connection attempt that is already running
        if (isConnecting.value) {
            // Suspends until the pending attempt clears the flag; the readiness check below then
            // decides whether another connection is needed.
            isConnecting.filter { !it }.first()
        }
        return suspendCancellableCoroutine<Boolean> { continuation ->
            val client = billingClient
            // A missing or CLOSED client is rebuilt with this object as its purchase listener, so
            // onPurchasesUpdated receives purchase results.
            if (client == null || client.connectionState == BillingClient.ConnectionState.CLOSED) {
                billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
            }
            if (billingClient?.isReady.orFalse()) {
                continuation.resume(true)
            } else {
                isConnecting.update { true }
                billingClient?.startConnection(object : BillingClientStateListener {

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        isConnecting.update { false }
                        val connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                        isReady.update { connected }
                        // The listener can fire again, for example as a disconnect after setup, or
                        // after the caller was cancelled; resuming a continuation twice throws, so
                        // only the first live callback resumes it.
                        if (continuation.isActive) {
                            continuation.resume(connected)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        isConnecting.update { false }
                        isReady.update { false }
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                })
            }
        }
    }

    /**
     * Connects if needed and publishes the combined product list; a failed connection is not
     * checked here.
     */
    private suspend fun loadProducts() {
        if (!isClientReady()) {
            connectClient()
        }

        // A null client makes this null, which is not OK, so the SKU branch is taken.
        val productDetailsSupported = billingClient
            ?.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            ?.responseCode == BillingClient.BillingResponseCode.OK

        // Fall back to SKU details when product details are not supported
        val products = if (productDetailsSupported) {
            supervisorScope {
                // The same id list is sent for both the SUBS and INAPP queries; ids with no
                // productId are dropped.
                val productIds = ArrayList(CounterManager.getPremiumPlans().orEmpty().mapNotNull { it.productId })
                // The two queries run concurrently, and their results are concatenated with
                // subscriptions first.
                val subscriptions = async { queryProductDetails(BillingClient.ProductType.SUBS, productIds) }
                val inAppProducts = async { queryProductDetails(BillingClient.ProductType.INAPP, productIds) }
                (subscriptions.await().productDetailsList.orEmpty() +
                    inAppProducts.await().productDetailsList.orEmpty())
                    .map { ProductItem(it) }
            }
        } else {
            supervisorScope {
                val productIds = ArrayList(CounterManager.getPremiumPlans().orEmpty().mapNotNull { it.productId })
                val subscriptions = async { querySkuDetails(BillingClient.ProductType.SUBS, productIds) }
                val inAppProducts = async { querySkuDetails(BillingClient.ProductType.INAPP, productIds) }
                (subscriptions.await().skuDetailsList.orEmpty() +
                    inAppProducts.await().skuDetailsList.orEmpty())
                    .map { ProductItem(it) }
            }
        }

        // Replaces the whole list, which also releases any getMaxProductCount call waiting on a
        // non-null value.
        _productDetails.update { products }
    }

    suspend fun queryProductDetails(
        productType: String,
        products: ArrayList<String>
    ): ProductDetailsResult {
        // An empty id list returns a default result and an empty list without touching
        // billingClient.
        if (products.isEmpty()) {
            return ProductDetailsResult(BillingResult(), emptyList())
        }

        val list = products.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(list)
            .build()

        // Requires a non-null billingClient, since !! throws otherwise.
        return withContext(Dispatchers.IO) {
            billingClient!!.queryProductDetails(params)
        }
    }

    /**
     * Gives null when no client exists even after the connect attempt.
     */
    suspend fun queryPurchaseHistory(productType: String): PurchaseHistoryResult? {
        if (!isClientReady()) connectClient()
        return withContext(Dispatchers.IO) {
            billingClient?.queryPurchaseHistory(
                QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(productType)
                    .build()
            )
        }
    }

    suspend fun querySkuDetails(
        productType: String,
        products: List<String>
    ): SkuDetailsResult {
        // Like queryProductDetails, an empty list returns without calling the client.
        if (products.isEmpty()) {
            return SkuDetailsResult(BillingResult(), emptyList())
        }

        val params = SkuDetailsParams.newBuilder()
            .setType(productType)
            .setSkusList(products)
            .build()

        // Unlike the product-details query, this one is dispatched on the main thread.
        return withContext(Dispatchers.Main) {
            billingClient!!.querySkuDetails(params)
        }
    }

    /**
     * Returns the largest count among active products: active counts 3, 12 and 6 give 12, and
     * inactive products are ignored; 0 results if none are active.
     */
    suspend fun getMaxProductCount(): Int {
        if (productCount != -1) return productCount

        val productIds = CounterManager.getPremiumPlans().orEmpty().map {
            it.productId.orEmpty()
        }.filter(String::isNotEmpty)

        // With no plan ids, products are never awaited, so a 0 is cached without suspending.
        if (productIds.isEmpty()) {
            productCount = 0
            return productCount
        }

        // Wait until the product list has been loaded
        val products = _productDetails.filterNotNull().first()
        var result = 0
        for (product in products.filter { it.isActive() }) {
            if (product.count > result) {
                result = product.count
            }
        }

        productCount = result
        return productCount
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Runs in the owner's lifecycleScope, so the attempt is cancelled when the owner is
        // destroyed.
        owner.lifecycleScope.launch {
            connectClient()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only a ready client is ended and cleared; otherwise the client and purchases are left as
        // they are.
        if (isClientReady() == false) {
            return
        }

        billingClient?.endConnection()
        billingClient = null
        // Returns purchases to the "not loaded" state.
        _purchases.update { null }
    }

    fun isClientReady(): Boolean {
        return billingClient?.isReady.orFalse()
    }

    /**
     * When not ready, it logs, starts a reconnect in the background and at once returns response
     * code -1 without waiting, so the caller has to try again later.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isClientReady()) {
            val error = Exception("launchBillingFlow: BillingClient is not ready")
            Logger.tag("LogService")
            Logger.log(error, "launchBillingFlow")
            scope.launch { connectClient() }
            return BillingResult.newBuilder()
                .setResponseCode(-1)
                .setDebugMessage("BillingClient is not ready")
                .build()
        }
        val client = billingClient!!
        return client.launchBillingFlow(activity, params)
    }

    fun observeConnection() {
        // Both jobs connect on their own if needed, and each runs independently on the supervised
        // scope.
        scope.launch { loadProducts() }
        scope.launch { refreshPurchases() }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            handlePurchases(purchases)
        } else {
            Logger.error(
                Throwable("onPurchasesUpdated: ${billingResult.responseCode} -- ${billingResult.debugMessage}")
            )

            // The event carries the first product id of the first purchase, or an empty string
            // when there is none.
            BillingErrorEvent.of(
                billingResult.responseCode,
                purchases?.firstOrNull()?.products.orEmpty().firstOrNull() ?: ""
            ).log()
        }
    }

    /**
     * A non-null list that differs from the current value, compared with Purchase.equals, replaces
     * it. Null becomes an empty list, and an equal list is simply written again: for example,
     * current null with incoming [] takes the first branch and stores [].
     */
    fun handlePurchases(purchases: List<Purchase>?) {
        if (purchases != null && purchases != _purchases.value) {
            scope.launch { handlePurchasesUpdate(purchases) }
            return
        }
        scope.launch { handlePurchasesEmpty(purchases) }
    }

    suspend fun refreshPurchases() {
        // coroutineScope makes a failure in either query cancel the other and propagate to the
        // caller.
        coroutineScope {
            if (!isClientReady()) {
                connectClient()
            }
            val subscriptions = async {
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                // With no client both queries yield empty lists, so purchases end up empty rather
                // than null.
                billingClient?.queryPurchasesAsync(params)?.purchasesList.orEmpty()
            }
            val inAppProducts = async {
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
                billingClient?.queryPurchasesAsync(params)?.purchasesList.orEmpty()
            }
            // Subscriptions come first in the combined list, followed by in-app purchases.
            handlePurchases(subscriptions.await() + inAppProducts.await())
        }
    }
}
