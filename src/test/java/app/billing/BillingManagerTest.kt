/*
 * Tests BillingManager against the Play Billing client under Robolectric with a plain Application.
 * The manager connects and starts with no purchases, and purchase updates pass into its purchases
 * flow. Product queries are answered while connected, and a closed client is replaced.
 * unusedApiService hands the manager an ApiService proxy whose every method throws, so any call
 * the billing path made into it would fail the test. testPurchase builds Purchase objects from
 * JSON, so updates can be fed in without a store.
 */
package app.billing

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.auth2.ApiService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An ApiService that the billing code holds but never calls. */
fun unusedApiService(): ApiService =
    Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        throw UnsupportedOperationException("ApiService.${method.name} is not expected here")
    } as ApiService

/**
 * state goes into purchaseState; the default 0 is read back below as PURCHASED. The token is
 * "token-" plus productId, e.g. token-premium_monthly.
 */
fun testPurchase(productId: String, state: Int = 0): Purchase = Purchase(
    """{"orderId":"GPA.0000-0000-0000-00000","packageName":"ixvelio.app.remove","productId":"$productId",""" +
        """"purchaseTime":1700000000000,"purchaseState":$state,"purchaseToken":"token-$productId"}""",
    "signature",
)

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun connectsAndFindsNoPurchases() = runBlocking {
        val manager = BillingManager(context, CounterManager, unusedApiService())
        assertFalse(manager.isClientReady())
        assertTrue(manager.connectClient())
        assertTrue(manager.isClientReady())

        manager.refreshPurchases()
        // filterNotNull skips null values, so first() waits for the first list, and withTimeout
        // ends the wait after five seconds.
        val purchases = withTimeout(5_000) { manager.purchases.filterNotNull().first() }
        assertEquals(emptyList<Purchase>(), purchases)
    }

    @Test
    fun purchaseUpdatesReachThePurchaseList() = runBlocking {
        val manager = BillingManager(context, CounterManager, unusedApiService())
        val purchase = testPurchase("premium_monthly")
        // The listener is called directly with an OK result, as the store would call it, with no
        // client connected.
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))

        val purchases = withTimeout(5_000) { manager.purchases.filterNotNull().first() }
        assertEquals(listOf(purchase), purchases)
        assertEquals(listOf("premium_monthly"), purchases.single().products)
        assertEquals(Purchase.PurchaseState.PURCHASED, purchases.single().purchaseState)
        assertEquals("token-premium_monthly", purchases.single().purchaseToken)
    }

    @Test
    fun storeQueriesAnswerWhenConnectedAndDisconnectedOtherwise() = runBlocking {
        val manager = BillingManager(context, CounterManager, unusedApiService())
        manager.connectClient()
        val details = manager.queryProductDetails(BillingClient.ProductType.SUBS, arrayListOf("premium_monthly"))
        assertEquals(BillingClient.BillingResponseCode.OK, details.billingResult.responseCode)
        // The store lists the asked product as a subscription, and as nothing else.
        assertEquals(listOf("premium_monthly"), details.productDetailsList.orEmpty().map { it.productId })
        // Asking for the same id as INAPP gives an empty list, not null.
        assertEquals(emptyList<Any>(), manager.queryProductDetails(BillingClient.ProductType.INAPP, arrayListOf("premium_monthly")).productDetailsList)

        // Ending the manager's own client puts it in CLOSED, and its feature checks then answer
        // SERVICE_DISCONNECTED.
        val client = manager.billingClient!!
        client.endConnection()
        assertEquals(BillingClient.ConnectionState.CLOSED, client.connectionState)
        assertEquals(
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode,
        )
        // A closed client is replaced by a new one on the next connection.
        assertTrue(manager.connectClient())
        // Compared by identity, not equality.
        assertTrue(manager.billingClient !== client)
    }
}
