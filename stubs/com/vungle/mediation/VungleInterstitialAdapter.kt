// Stand-in for the Vungle AdMob adapter's interstitial adapter (an AAR): the listener it reports to. No Vungle ad
// loads here, so the listener hears only what the caller reports.
package com.vungle.mediation

import com.google.android.gms.ads.mediation.MediationInterstitialListener

class VungleInterstitialAdapter {
    @JvmField var mediationInterstitialListener: MediationInterstitialListener? = null
}
