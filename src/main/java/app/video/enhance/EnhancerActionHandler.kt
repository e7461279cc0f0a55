/*
 * Handles the save action of the video enhancer screen as a no-argument function object. Kind 0
 * saves at once. Any other kind logs a click, pauses the players, and then chooses between saving,
 * showing a daily-limit dialog or showing a picker sheet. The sheet path builds a second handler
 * of kind 0, so the later save goes back through this class.
 */
package app.video.enhance

import android.os.Bundle
import ix.getEnhanceVideoCount as enhanceVideoCount
import ix.isAlwaysEnabled
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.home.PremiumViewModel.Companion.isLimitReached as isDailyLimitReached
import app.dialog.DailyLimitDialogFragment
import app.dialog.ServicePickerSheet
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class EnhancerActionHandler(
    private val activity: VideoEnhancerActivity,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Kind 0 skips the analytics event, the pause and every gate below. The handler built
            // in the last branch uses this kind, so its save does not log or check again.
            0 -> {
                activity.viewModel.saveVideo()
                return
            }

            else -> {
                FirebaseAnalyticsHolder.analytics.logEvent("VIDEO_ENHANCER_RESULT_CLICK_SAVE", Bundle())
                activity.binding.videoView.pausePlayers()
                // The gates are tried in order: the always-enabled flag, then a count of zero,
                // then the daily limit. The first match decides, and the picker sheet appears only
                // when none matches.
                if (isAlwaysEnabled()) {
                    activity.viewModel.saveVideo()
                } else if (enhanceVideoCount() == 0) {
                    activity.viewModel.saveVideo()
                } else if (isDailyLimitReached(activity.viewModel, "enhance_video")) {
                    val supportFragmentManager = activity.supportFragmentManager
                    val dialog = DailyLimitDialogFragment()
                    dialog.arguments = com.bumptech.glide.c_2.e(
                        "service" to "enhance_video",
                        "media_type" to "video"
                    )
                    dialog.show(supportFragmentManager, null)
                } else {
                    // Saves once the user has picked a download option
                    val onSave = EnhancerActionHandler(activity, 0)
                    val supportFragmentManager = activity.supportFragmentManager
                    val listener = EnhancerSaveHandler(activity, onSave)
                    val sheet = ServicePickerSheet()
                    sheet.arguments = com.bumptech.glide.c_2.e("BUNDLE_SERVICE" to "snap_bg")
                    sheet.listener = listener
                    sheet.show(supportFragmentManager, "DownloadEnhanceImageFragment")
                }
                return
            }
        }
    }
}
