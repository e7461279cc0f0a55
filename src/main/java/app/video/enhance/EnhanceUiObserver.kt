/*
 * Routes observed values to VideoEnhancerActivity's UI by kind: 0 takes a save result, 1 a task
 * update, 2 a stock count, 3 a loading flag, and any other kind goes back. Each branch casts its
 * argument to the type its kind expects, so a value of another type throws ClassCastException.
 */
package app.video.enhance

import android.net.Uri
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.home.PremiumViewModel.Companion.isLimitReached
import toolbar.SaveButtonState
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ix.launchWithLifecycleOwner
import app.video.slider.SliderOption as ViewMode

class EnhanceUiObserver(
    val activity: VideoEnhancerActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val result = p as SaveImageResult?
                if (result == null) return
                val savedUri = result.savedUri ?: return
                // Only a result with a saved uri gets here; the save button is turned off before
                // finishWithResult is launched.
                activity.binding.saveButton.isEnabled = false
                activity.launchWithLifecycleOwner {
                    activity.finishWithResult(savedUri)
                }
            }
            1 -> {
                val enhanceVideoTask = p as EnhanceVideoTask
                // The compare view is revealed only when the task has a non-blank id and its
                // result video is downloaded; earlier task updates change nothing.
                if (!enhanceVideoTask.taskId.isBlank() &&
                    enhanceVideoTask.isResultVideoDownloaded
                ) {
                    activity.binding.modeSelector.binding.leftPanel.visibility = View.VISIBLE
                    activity.binding.modeSelector.binding.rightPanel.visibility = View.VISIBLE
                    activity.binding.modeSelector.setSelection(ViewMode.COMPARE)
                    activity.binding.saveButton.isEnabled = true
                    // Cancels the notification whose id is the hashCode of the task id.
                    NotificationManagerCompat.from(activity).cancel(enhanceVideoTask.taskId.hashCode())
                    activity.binding.videoSlider.setVideoSources(
                        enhanceVideoTask.originPath?.let { Uri.parse(it) },
                        enhanceVideoTask.enhancePath?.let { Uri.parse(it) }
                    )
                }
            }
            2 -> {
                val stock = p as Int?
                activity.binding.saveButton.setCounter(stock)
                // The button state depends only on isLimitReached for "enhance_video", and shows
                // LIMIT or ENABLE.
                activity.binding.saveButton.setState(if (isLimitReached(activity.viewModel, "enhance_video")) SaveButtonState.LIMIT else SaveButtonState.ENABLE)
                activity.binding.saveButton.setCounter(stock)
            }
            3 -> {
                val loading = p as Boolean
                // A true flag launches JobWatchdog, which starts loading after a second unless a
                // loading job is active; a false flag hides loading at once.
                if (loading) {
                    activity.lifecycleScope.launch(block = JobWatchdog(activity))
                } else {
                    activity.viewModel.showLoading(false)
                }
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
