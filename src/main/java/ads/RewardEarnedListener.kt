package ads

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

/** Kind 0: a rewarded ad watched to its reward marks [rewarded], read when the ad is dismissed. */
class RewardEarnedListener(private val rewarded: Ref.BooleanRef, private val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) {
        rewarded.element = true
    }
}
