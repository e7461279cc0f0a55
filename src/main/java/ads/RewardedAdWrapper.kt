package ads

import android.app.Activity
import android.content.Context

/**
 * One rewarded ad unit. An ad is loaded when needed and kept until shown; release() lets the
 * loaded ad go, destroy() also stops the unit from loading again. AdMob serves no ads here, so no
 * ad is ever held.
 */
class RewardedAdWrapper(val context: Context, val adUnitId: String) {
    /** The loaded ad not yet shown. */
    var loadedAd: Any? = null
        private set

    /** The loaded ad as AdMob's rewarded ad, to be shown. */
    val ad: com.google.android.gms.ads.rewarded.RewardedAd? get() = loadedAd as com.google.android.gms.ads.rewarded.RewardedAd?

    /** Set where a held ad is to be passed over (the reward granted without it); never set here. */
    @JvmField
    var skipAd = false

    var destroyed = false
        private set

    /** Shows the loaded ad, then tells [onResult] whether it was watched; false with no ad loaded. */
    fun show(activity: Activity, onResult: (Boolean) -> Unit) {
        onResult(false)
    }

    /** Whether an ad is loaded and not yet shown. */
    fun isLoaded(): Boolean = loadedAd != null

    /** isLoaded under the video enhancer save sheet's name for it. */
    fun isReady(): Boolean = isLoaded()

    /** Asks for an ad unless one is held or the unit is destroyed; AdMob fills none here, so none is held after. */
    fun load() {
        if (destroyed || loadedAd != null) return
    }

    fun release() {
        loadedAd = null
    }

    fun destroy() {
        loadedAd = null
        destroyed = true
    }
}
