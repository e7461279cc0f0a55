package ads

import android.content.Context
import app.remove.handlers.ConsentManager

/**
 * The app's ads: whether they may be requested now, and the splash screen's ad.
 */
class AdManager(
    val context: Context,
    private val consentManager: ConsentManager,
    val adLoader: AdLoader,
    val interstitialAds: InterstitialAds,
    val adLoaderConfig: AdLoaderConfig,
) {
    val splashAdController = AdPresenter()

    /** Ads may be requested once the user's consent (or its absence where none is needed) allows. */
    fun isReady(): Boolean = consentManager.isAdsAllowed
}
