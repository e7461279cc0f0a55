// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (a banner) and its base BaseAdView. No ad server
// can be reached from this build, so loadAd reports a failed load to its listener, as every format here; destroy()
// drops the listener, so a destroyed banner reports nothing more.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

open class BaseAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    private var size: AdSize? = null
    private var destroyed = false

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun loadAd(request: AdRequest) {
        if (destroyed) return
        val error = LoadAdError(
            AdRequest.ERROR_CODE_NETWORK_ERROR,
            "No ad could be loaded for $adUnitId: the ad server can't be reached.",
            "com.google.android.gms.ads",
        )
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(error) }
    }

    fun destroy() {
        destroyed = true
        adListener = null
    }
}

class AdView(context: Context) : BaseAdView(context)
