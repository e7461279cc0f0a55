// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoadCallback and
// FullScreenContentCallback, and the failed load every ad format reports here.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {
    }

    open fun onAdFailedToLoad(error: LoadAdError) {
    }

    companion object {
        /**
         * No ad server can be reached from this build, so every load fails with a network error,
         * reported on the main thread after load() returns, as the SDK does.
         */
        internal fun failLater(callback: AdLoadCallback<*>, adUnitId: String) {
            val error = LoadAdError(
                AdRequest.ERROR_CODE_NETWORK_ERROR,
                "No ad could be loaded for $adUnitId: the ad server can't be reached.",
                "com.google.android.gms.ads",
            )
            Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(error) }
        }
    }
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {
    }

    open fun onAdDismissedFullScreenContent() {
    }

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }
}
