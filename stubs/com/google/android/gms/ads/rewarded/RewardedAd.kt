// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardedAd and
// RewardedAdLoadCallback. Loads fail (see AdLoadCallback), so no ad object is ever made.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
            AdLoadCallback.failLater(loadCallback, adUnitId)
        }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
