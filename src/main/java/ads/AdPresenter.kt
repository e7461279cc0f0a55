/*
 * Each of the three suspend functions loads one AdMob full-screen format: an interstitial, an
 * app-open ad or a rewarded ad. Each suspends the caller until that ad's life ends. A load
 * callback runs inside suspendCancellableCoroutine. A failed load resumes directly. A loaded ad
 * gets the shared ResumeWhenDone callback, which resumes on dismissal or on a failure to show.
 * Nothing is kept between calls, so every call starts a new load and never reuses an earlier ad.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shows the splash screen's full-screen ad. Each call loads a fresh ad and returns once it has been
 * dismissed, or at once when it fails to load or to show, so the splash can go on either way.
 */
class AdPresenter {

    /**
     * The caller stays suspended until one of three outcomes: the ad is dismissed, the ad fails to
     * show, or the ad fails to load.
     */
    suspend fun showInterstitial(activity: Activity) {
        suspendCancellableCoroutine { continuation ->
            InterstitialAd.load(
                activity,
                SPLASH_INTERSTITIAL_UNIT_ID,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        // A load that finishes after the caller's coroutine was cancelled is
                        // dropped without being shown.
                        if (!continuation.isActive) return
                        // The callback is set before show so that a dismissal or a show failure
                        // cannot be missed. The isActive check keeps the continuation from being
                        // resumed twice, which would throw.
                        ad.fullScreenContentCallback = ResumeWhenDone { if (continuation.isActive) continuation.resume(Unit) }
                        ad.show(activity)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // A failed load resumes at once, so the caller goes on without any ad.
                        if (continuation.isActive) continuation.resume(Unit)
                    }
                },
            )
        }
    }

    /**
     * This follows the same flow as showInterstitial, but loads an app-open ad from its own unit
     * id.
     */
    suspend fun showAppOpen(activity: Activity) {
        suspendCancellableCoroutine { continuation ->
            AppOpenAd.load(
                activity,
                SPLASH_APP_OPEN_UNIT_ID,
                AdRequest.Builder().build(),
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        if (!continuation.isActive) return
                        ad.fullScreenContentCallback = ResumeWhenDone { if (continuation.isActive) continuation.resume(Unit) }
                        ad.show(activity)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        if (continuation.isActive) continuation.resume(Unit)
                    }
                },
            )
        }
    }

    /**
     * This follows the same flow again, for a rewarded ad from its own unit id.
     */
    suspend fun showRewarded(activity: Activity) {
        suspendCancellableCoroutine { continuation ->
            RewardedAd.load(
                activity,
                SPLASH_REWARDED_UNIT_ID,
                AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        if (!continuation.isActive) return
                        ad.fullScreenContentCallback = ResumeWhenDone { if (continuation.isActive) continuation.resume(Unit) }
                        // The reward listener is empty, so nothing is granted here; the call only
                        // waits for the ad to close.
                        ad.show(activity) { }
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        if (continuation.isActive) continuation.resume(Unit)
                    }
                },
            )
        }
    }

    /** Calls done once, when the ad is dismissed or could not be shown. */
    private class ResumeWhenDone(private val done: () -> Unit) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() = done()

        override fun onAdFailedToShowFullScreenContent(adError: AdError) = done()
    }

    companion object {
        // Placeholder unit ids, like the other ad units of the app.
        const val SPLASH_INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000007"
        const val SPLASH_APP_OPEN_UNIT_ID = "ca-app-pub-0000000000000000/0000000008"
        const val SPLASH_REWARDED_UNIT_ID = "ca-app-pub-0000000000000000/0000000010"
    }
}
