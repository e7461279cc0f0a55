package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref

/**
 * Kind 0: the rewarded [ad] shown by the passport editor's free save. Dismissed, it tells [onResult] whether
 * the reward was earned ([rewarded]); failing to show, it tells false. Either way the shown ad is let go and
 * the unit ([loader]) loads the next one.
 */
class RewardedAdContentCallback(
    private val ad: RewardedAd,
    private val onResult: (Boolean) -> Any?,
    private val rewarded: Ref.BooleanRef,
    private val loader: RewardedAdWrapper,
    private val kind: Int,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        ad.fullScreenContentCallback = null
        loader.release()
        loader.load()
        onResult(rewarded.element)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        ad.fullScreenContentCallback = null
        loader.release()
        loader.load()
        onResult(false)
    }
}
