// Stand-in for AdMob's OnUserEarnedRewardListener (play-services-ads, an AAR no registry serves as a jar).
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}
