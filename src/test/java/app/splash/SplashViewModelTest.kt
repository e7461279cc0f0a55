/*
 * Tests SplashViewModel built by hand from fresh billing, consent, ad and auth objects around one
 * unused API service. Two tests check what checkPurchases and applyPurchase store: the premium
 * flag in the data store, and the product, token and order id in preferences. One test checks the
 * ad gate. Another checks that a monthly plan expires one calendar month after the purchase time.
 * Each suspending call runs under runBlocking with a 10 s timeout, and the main looper is drained
 * afterwards.
 */
package app.splash

import ads.AdLoader
import ads.AdLoaderConfig
import ads.AdManager
import ads.InterstitialAds
import android.content.Context
import android.os.Looper
import app.billing.AppRepository
import app.billing.AuthRepository
import app.billing.BillingPlan
import app.billing.BillingManager
import app.billing.ConnectivityObserver
import app.billing.CounterManager
import app.billing.testPurchase
import app.billing.unusedApiService
import app.ext.dataStore
import com.android.billingclient.api.SkuDetails
import app.remove.handlers.ConsentManager
import ix.PREMIUM_STATUS_KEY
import ix.getLongPref
import ix.getStringPref
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private lateinit var app: IxveLioApplication

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as IxveLioApplication
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    /**
     * The context defaults to the application, and every component is built on that same context.
     */
    private fun viewModel(context: Context = app): SplashViewModel {
        val apiService = unusedApiService()
        val consent = ConsentManager(context)
        val billing = BillingManager(context, CounterManager, apiService)
        return SplashViewModel(
            AppRepository(),
            billing,
            context,
            apiService,
            ConnectivityObserver(context),
            AdManager(context, consent, AdLoader(context), InterstitialAds(context, consent), AdLoaderConfig(context, consent)),
            AuthRepository(apiService, auth.AuthTokenStore()),
        )
    }

    @Test
    fun anUnpaidUserEndsWithNoPremiumPlan() = runBlocking {
        val vm = viewModel()
        withTimeout(10_000) { vm.checkPurchases() }
        // The !! fails if the key is missing, so checkPurchases must write false, not leave the
        // flag unset.
        assertFalse(app.dataStore.data.first()[PREMIUM_STATUS_KEY]!!)
        assertEquals("", app.getStringPref("PRODUCT_ID"))
        assertEquals("", app.getStringPref("PURCHASE_TOKEN"))
        // Drains main-looper work the calls posted, before teardown runs.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPurchaseIsStoredAsThePremiumPlan() = runBlocking {
        val vm = viewModel()
        withTimeout(10_000) { vm.applyPurchase(Pair(testPurchase("premium_monthly", state = 0), null)) }
        assertTrue(app.dataStore.data.first()[PREMIUM_STATUS_KEY]!!)
        assertEquals("premium_monthly", app.getStringPref("PRODUCT_ID"))
        // The token and order id expected here are the ones testPurchase builds for
        // premium_monthly.
        assertEquals("token-premium_monthly", app.getStringPref("PURCHASE_TOKEN"))
        assertEquals("GPA.0000-0000-0000-00000", app.getStringPref("ORDER_ID"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun noSplashAdWhileAdsAreOff() {
        // ix.isAlwaysEnabled() is true, so no user is shown ads.
        assertFalse(CounterManager.canShowAds())
        // The ad manager reports ready even though no ad can be shown.
        assertTrue(viewModel().adManager.isReady())
    }

    @Test
    fun aMonthlyPlanExpiresAMonthAfterThePurchase() = runBlocking {
        // A SkuDetails from raw JSON with only the id, type and P1M period; the period is what
        // should give one month.
        val plan = BillingPlan(SkuDetails("""{"productId":"premium_monthly","type":"subs","subscriptionPeriod":"P1M"}"""))
        withTimeout(10_000) { viewModel().applyPurchase(Pair(testPurchase("premium_monthly"), plan)) }
        // Expected value: 1700000000000 ms plus one calendar month in the default time zone, not a
        // fixed 30 days. The purchase testPurchase builds must carry that time for the values to
        // match.
        val expiry = java.util.Calendar.getInstance().apply { timeInMillis = 1700000000000; add(java.util.Calendar.MONTH, 1) }
        assertEquals(expiry.timeInMillis, app.getLongPref("SUBSCRIPTION_EXPIRED_AT"))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
