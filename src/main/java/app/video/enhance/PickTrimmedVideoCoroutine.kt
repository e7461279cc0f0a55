/*
 * Trims the chosen video and, when trimming yields a URI, clears the loading state and launches
 * the enhance screen with a new task holding that path and the selected quality name.
 */
package app.video.enhance

import app.popup.createEnhanceVideoIntent
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity

suspend fun pickTrimmedVideoCoroutine(activity: VideoEnhancerEditorActivity) {
    val uri = activity.binding.trimmerView.trimVideo() ?: return
    val taskRequest = EnhanceVideoTask(
        originPath = uri.path,
        quality = activity.binding.qualityView.getCurrentQuality().qualityName
    )
    val intent = createEnhanceVideoIntent(activity, taskRequest)
    activity.viewModel.resetLoadingState()
    activity.pickVideoLauncher.launch(intent)
}
