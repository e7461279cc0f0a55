// Stand-in for the Pangle SDK's interstitial interaction listener (an AAR no registry serves). No Pangle ad shows.
package com.bytedance.sdk.openadsdk.api.interstitial

interface PAGInterstitialAdInteractionListener {
    fun onAdShowed()
    fun onAdClicked()
    fun onAdDismissed()
}
