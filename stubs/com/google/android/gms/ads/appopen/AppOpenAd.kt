// Stand-in for Google Mobile Ads' com.google.android.gms.ads.appopen.AppOpenAd. Loads fail (see
// AdLoadCallback), so no ad object is ever made.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

abstract class AppOpenAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            AdLoadCallback.failLater(loadCallback, adUnitId)
        }
    }
}
