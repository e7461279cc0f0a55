/*
 * Holds the splash-ad settings that Gson maps from snake_case JSON keys.
 */
package ixvelio.app.remove.ads.admob

import com.google.gson.annotations.SerializedName as b_2

data class AdsConfig (
    @b_2("show_splash_ad_percent")
    val showSplashAdPercent: Int,

    @b_2("splash_ad_type")
    val splashAdType: String
) {
    /**
     * Case-insensitive substring test, so "Interstitial" gives true.
     */
    val shouldShowInterAd: Boolean
        get() = splashAdType.contains("inter", ignoreCase = true)
}
