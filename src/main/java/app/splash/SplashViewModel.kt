/*
 * Splash-screen view model that builds on PremiumViewModel. It checks the billing client for an
 * owned purchase and decides at random whether to show a splash ad. checkPurchases must connect
 * the client before it refreshes and reads purchases, then hands the first purchased item, or
 * null, to applyPurchase. showSplashAd first gates on CounterManager.canShowAds, then on a random
 * roll against the ad config, then picks an interstitial or an app-open ad.
 */
package app.splash

import ads.AdManager
import android.content.Context
import app.auth2.ApiService
import com.android.billingclient.api.Purchase
import config.JvmTypes
import app.billing.AppRepository
import app.billing.AuthRepository
import app.billing.BillingManager
import app.billing.ConnectivityObserver as BillingRepository
import app.billing.CounterManager
import app.home.PremiumViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import ixvelio.app.remove.ads.admob.AdsConfig
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class SplashViewModel(
    appRepository: AppRepository,
    private val billingManager: BillingManager,
    context: Context,
    apiService: ApiService,
    val billingRepository: BillingRepository,
    val adManager: AdManager,
    val settings: AuthRepository,
) : PremiumViewModel(appRepository, billingManager, context, apiService) {

    /**
     * Both flows start in their waiting state: loading is true and no purchase is held.
     */
    val isLoading = MutableStateFlow(true)
    val purchase = MutableStateFlow<Purchase?>(null)

    suspend fun checkPurchases() {
        val isConnectSuccess = billingManager.connectClient()
        // A failed connection returns at once and passes nothing to applyPurchase.
        if (!isConnectSuccess) return
        billingManager.refreshPurchases()
        // Suspends until billingManager.purchases emits its first non-null value; the cast then
        // gives a nullable list that orEmpty turns into an empty one.
        @Suppress("UNCHECKED_CAST")
        val purchases = billingManager.purchases.filterNotNull().first() as List<Purchase>?
        val p = purchases.orEmpty()
            .firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Only the first entry in the PURCHASED state counts, and entries in other states are
        // skipped; with none found, applyPurchase receives null.
        applyPurchase(p?.let { Pair(it, null) })
    }

    suspend fun showSplashAd(activity: SplashScreenActivity): Boolean {
        if (CounterManager.canShowAds().not()) return false
        // When JvmTypes.get yields null, a default AdsConfig built from fixed values is used
        // instead.
        val adConfig = JvmTypes.get(AdsConfig::class.java, "ADS_CONFIG") as AdsConfig? ?: AdsConfig(50, "inter")
        // sc is uniform over 0..100 inclusive, which is 101 values; with showSplashAdPercent 30,
        // the values 0..30 pass, so 31 of 101 rolls, about 30.7%.
        val sc = (0..100).random()
        val showSplashAd = sc <= adConfig.showSplashAdPercent
        if (showSplashAd.not()) return false
        val showInter = adConfig.shouldShowInterAd
        if (adManager.isReady()) {
            if (showInter) adManager.splashAdController.showInterstitial(activity)
            else adManager.splashAdController.showAppOpen(activity)
        }
        // Returns true once the roll passes, even when isReady is false and no ad was shown.
        return true
    }
}
