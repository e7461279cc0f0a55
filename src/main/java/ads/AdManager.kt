package ads

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.remove.handlers.ConsentManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's ads: whether they may be requested now, and the splash screen's ad.
 */
class AdManager(
    @JvmField val context: Context,
    private val consentManager: ConsentManager,
    val adLoader: AdLoader,
    val interstitialAds: InterstitialAds,
    val adLoaderConfig: AdLoaderConfig,
) {
    val splashAdController = AdPresenter()

    /** Off once the user turned pro: home dropped the ad units and shows no more ads. */
    @JvmField
    var adsEnabled = true

    /** The native ad loader and the three rewarded ad units, each made on first use. */
    @JvmField
    val loader: Lazy<AdLoader> = lazy { AdUnitFactory(this, 0).invoke() as AdLoader }

    @JvmField
    val firstAd: Lazy<RewardedAdWrapper> = lazy { AdUnitFactory(this, 3).invoke() as RewardedAdWrapper }

    private val second: Lazy<RewardedAdWrapper> = lazy { AdUnitFactory(this, 4).invoke() as RewardedAdWrapper }

    @JvmField
    val thirdAd: Lazy<RewardedAdWrapper> = lazy { AdUnitFactory(this, 5).invoke() as RewardedAdWrapper }

    fun secondAd(): RewardedAdWrapper = second.value

    /** The rewarded unit a screen shows before a paid step. */
    val rewardAdLoader: Lazy<RewardedAdWrapper> get() = firstAd

    /** Whether a rewarded ad is loaded and may be shown: never here, as no ad loads. */
    fun canShowRewardAd(): Boolean = adsEnabled && rewardAdLoader.value.loadedAd != null

    /** Whether ads are shown to this user (the daily-limit sheet's form of hasAds). */
    fun canShowAds(): Boolean = hasAds()

    /** Whether an ad is shown before the reward (the remove-watermark sheet's form of canShowAds). */
    fun isAdEnabled(): Boolean = canShowAds()

    /** The rewarded unit the daily-limit sheet shows (rewardAdLoader's). */
    val rewardedAd: RewardedAdWrapper get() = rewardAdLoader.value

    /** Whether a paid step waits for a rewarded ad first (the passport editor's free save): while ads are served. */
    fun isAdRequired(): Boolean = hasAds()

    /** The rewarded unit the passport editor's free save shows (rewardAdLoader's). */
    val loaderLazy: Lazy<RewardedAdWrapper> get() = rewardAdLoader

    /** The wait shown while the rewarded ad loads (the native ad loader's). */
    val promptLazy: Lazy<AdLoader> get() = loader

    /** Whether this manager still serves ads (see adsEnabled). */
    fun hasAds(): Boolean = adsEnabled

    /** hasAds under the video enhancer save sheet's name for it. */
    fun isEnabled(): Boolean = hasAds()

    /** The rewarded unit the video enhancer save sheet shows (rewardAdLoader's). */
    val adController: RewardedAdWrapper get() = rewardAdLoader.value

    /** Ads may be requested once the user's consent (or its absence where none is needed) allows. */
    fun isReady(): Boolean = consentManager.isAdsAllowed

    /** The banner for a screen's ad container: none, as no banner ad loads (the screen then hides the container). */
    fun getBannerAdView(): View? = null

    /** getBannerAdView under the simple picker's name for it. */
    fun bannerAdView(): View? = getBannerAdView()

    /**
     * Loads and shows the full-screen ad due after a pick, then tells [onResult] whether one was watched to
     * the end (the watermark is then waived); false when it fails to load or to show.
     */
    fun showInterstitialAd(activity: Activity, onResult: (Boolean) -> Unit) {
        InterstitialAd.load(activity, PICK_INTERSTITIAL_UNIT_ID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() = onResult(true)

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) = onResult(false)
                }
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = onResult(false)
        })
    }

    /** showInterstitialAd under the AI hair and AI art screens' name for it (their interstitial before a step). */
    fun show(activity: Activity, onResult: (Boolean) -> Unit) = showInterstitialAd(activity, onResult)

    /** Loads the interstitial due after a pick without showing it; null when it fails to load. */
    suspend fun loadAd(activity: Activity?): InterstitialAd? = suspendCancellableCoroutine { continuation ->
        InterstitialAd.load(activity ?: context, PICK_INTERSTITIAL_UNIT_ID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                if (continuation.isActive) continuation.resume(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (continuation.isActive) continuation.resume(null)
            }
        })
    }

    companion object {
        // A placeholder unit id, like the other ad units of the app.
        const val PICK_INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000009"
    }
}
