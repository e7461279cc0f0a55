// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: what a banner reports.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {
    }

    open fun onAdFailedToLoad(error: LoadAdError) {
    }

    open fun onAdClicked() {
    }
}
