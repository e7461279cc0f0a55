// Stand-ins for Google Mobile Ads' mediation callbacks (play-services-ads, an AAR): what a mediation adapter
// reports to the Ads SDK about its interstitial. No mediated ad loads here.
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.AdError

interface MediationInterstitialListener {
    fun onAdLoaded(adapter: Any?)
    fun onAdFailedToLoad(adapter: Any?, error: AdError)
    fun onAdOpened(adapter: Any?)
    fun onAdClicked(adapter: Any?)
    fun onAdClosed(adapter: Any?)
    fun onAdLeftApplication(adapter: Any?)
}

interface MediationInterstitialAdCallback {
    fun onAdOpened()
    fun onAdClosed()
    fun reportAdClicked()
    fun reportAdImpression()
}
