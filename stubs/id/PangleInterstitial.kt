// Stand-in for the Pangle AdMob adapter's interstitial (R8-renamed into id.PangleInterstitial): the Ads SDK
// callback it reports the shown ad's events to. No Pangle ad shows here.
package id

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback

class PangleInterstitial {
    @JvmField var adCallback: MediationInterstitialAdCallback? = null
}
