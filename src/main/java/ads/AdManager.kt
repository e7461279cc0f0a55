package ads

import android.content.Context
import app.remove.handlers.ConsentManager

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

    /** Whether this manager still serves ads (see adsEnabled). */
    fun hasAds(): Boolean = adsEnabled

    /** Ads may be requested once the user's consent (or its absence where none is needed) allows. */
    fun isReady(): Boolean = consentManager.isAdsAllowed
}
