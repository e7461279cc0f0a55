package app.billing

import com.android.billingclient.api.SkuDetailsResult
import com.bumptech.glide.c_2
import ixvelio.app.remove.AppTestSupport
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingQueriesTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun manager() = BillingManager(RuntimeEnvironment.getApplication(), CounterManager, unusedApiService())

    @Test
    fun plansAreQueriedByTheirProductType() = runBlocking {
        val plans = """[{"product_id": "pro_monthly", "show": true}, {"product_id": "pro_life", "type": "inapp"}]"""
        c_2.p().f.c(pi.e_2(JSONObject(mapOf("PREMIUM_PLANS" to plans)), Date(0L), JSONArray(), JSONObject(), 0L))
        val manager = manager()
        // The SKU queries run on the main thread, which the looper below drives.
        val answers = CoroutineScope(Dispatchers.Default).async {
            manager.connectClient()
            manager.getSubscriptionProductIds() as SkuDetailsResult to manager.getInAppProductIds() as SkuDetailsResult
        }
        AppTestSupport.idleUntil { answers.isCompleted }
        val (subscriptions, inApp) = answers.await()
        assertEquals(listOf("pro_monthly"), subscriptions.skuDetailsList.orEmpty().map { it.sku })
        // The in-app plan is asked as such; the store sells it as nothing else.
        assertEquals(emptyList<Any>(), inApp.skuDetailsList)
    }

    @Test
    fun anUnownedPurchaseTokenIsNotAcknowledged() = runBlocking {
        val manager = manager()
        // No client yet: no result, a failure.
        assertFalse(manager.purchaseTokenCheck("token-pro_monthly"))
        manager.connectClient()
        assertFalse(manager.purchaseTokenCheck("token-pro_monthly"))
    }

    @Test
    fun theUnpaidUserOwnsNoPurchases() = runBlocking {
        val manager = manager()
        // No client yet: nothing asked.
        assertEquals(null, manager.queryPurchasesByType("subs"))
        manager.connectClient()
        // The store holds no purchases, so the query answers OK with none.
        assertEquals(emptyList<Any>(), manager.queryPurchasesByType("subs")!!.toList())
    }
}
