// Stand-in for the Vungle AdMob adapter's VungleMediationAdapter (an AAR): getAdError turns a Vungle error into
// the Ads SDK's AdError in the adapter's error domain.
package com.google.ads.mediation.vungle

import com.google.android.gms.ads.AdError
import com.vungle.ads.VungleError

object VungleMediationAdapter {
    const val VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads"

    @JvmStatic
    fun getAdError(error: VungleError): AdError = AdError(error.code, error.message, VUNGLE_SDK_ERROR_DOMAIN)
}
