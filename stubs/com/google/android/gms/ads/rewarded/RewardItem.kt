// Stand-in for AdMob's RewardItem (play-services-ads, an AAR no registry serves as a jar).
package com.google.android.gms.ads.rewarded

interface RewardItem {
    fun getAmount(): Int
    fun getType(): String
}
