// Stand-ins for the AdColony SDK's ad activities (com.adcolony.sdk): the ad view's full-screen activity (e() closes
// it) and the interstitial's. No ad SDK runs here, so neither is ever started.
package com.adcolony.sdk

import android.app.Activity

open class AdColonyAdViewActivity : Activity() {
    fun e() {
        finish()
    }
}

open class AdColonyInterstitialActivity : Activity()
