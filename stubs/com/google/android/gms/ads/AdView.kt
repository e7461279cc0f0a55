// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: a banner. No ad server can be
// reached from this build, so loadAd reports a failed load to its listener, as every format here.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    private var size: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun loadAd(request: AdRequest) {
        val error = LoadAdError(
            AdRequest.ERROR_CODE_NETWORK_ERROR,
            "No ad could be loaded for $adUnitId: the ad server can't be reached.",
            "com.google.android.gms.ads",
        )
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(error) }
    }
}
