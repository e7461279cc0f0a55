/*
 * Handles clicks on the enhancer editor screen, and kind picks the behaviour. Kind 0 logs a back
 * event and goes back. Any other kind logs the chosen quality, pauses the trimmer and then starts
 * enhancement by one of three routes. It processes at once when isAlwaysEnabled() is true or
 * getEnhanceVideoCount() is zero. It sends FHD through a reward ad whose result goes to a
 * VideoEnhancerActionHandler wrapping EditorFinishAction(activity, 2). It opens the premium plan
 * screen for any other quality.
 */
package app.video.enhance

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import ix.getEnhanceVideoCount
import ix.isAlwaysEnabled
import app.home3.VideoEnhancerActionHandler
import app.premium.PremiumPlanIntents
import app.video.slider.VideoQuality
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity

class EditorClickListener(
    private val activity: VideoEnhancerEditorActivity,
    private val kind: Int
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                Firebase.analytics.logEvent("ENHANCE_VIDEO_CLICK_BACK", Bundle())
                activity.onBackPressed()
            }
            else -> {
                val quality = activity.binding.qualityView.getCurrentQuality().qualityName
                Firebase.analytics.logEvent(
                    "ENHANCE_VIDEO_START_ENHANCE",
                    bundleOf("quality" to quality)
                )
                // Playback is paused before branching, so it stops whichever route follows.
                activity.binding.trimmerView.pause()
                // Conditions are tested in order, so FHD with an enhance count of 0 starts
                // processing with no ad at all.
                when {
                    isAlwaysEnabled() -> {
                        activity.startProcessing()
                    }

                    getEnhanceVideoCount() == 0 -> {
                        activity.startProcessing()
                    }

                    activity.binding.qualityView.selectedQuality == VideoQuality.QUALITY_FHD -> {
                        val startProcess = EditorFinishAction(activity, 2)
                        activity.viewModel.updateState(false)
                        // The cast requires injectedDependency to hold an AdManager; any other
                        // type throws ClassCastException here.
                        val adManager = activity.injectedDependency as ads.AdManager
                        val onAdResult = VideoEnhancerActionHandler(startProcess, activity, 3)
                        // Without a reward ad the result is reported as granted
                        if (adManager.canShowRewardAd()) {
                            adManager.rewardAdLoader.value.show(activity, onAdResult)
                        } else {
                            onAdResult(true)
                        }
                    }

                    else -> {
                        // Reached only when no earlier condition held and the quality is not FHD;
                        // a fixed source tag is passed to createIntent.
                        activity.resultLauncher.launch(
                            PremiumPlanIntents.createIntent(
                                activity,
                                "select_enhance_video_quality"
                            )
                        )
                    }
                }
            }
        }
    }
}
