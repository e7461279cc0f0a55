/*
 * Loads a bitmap from the task's origin path through LoadBitmapCoroutine on the IO dispatcher and
 * sets it as the video slider's placeholder. A missing path or a null bitmap ends the call without
 * touching the slider.
 */
package app.video.enhance

import android.graphics.Bitmap
import android.net.Uri
import app.view.LoadBitmapCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class PlaceholderLoader(
    val task: EnhanceVideoTask,
    val activity: VideoEnhancerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = task.originPath?.let { Uri.parse(it) } ?: return
        // the bitmap is loaded off the main thread
        val bitmap = withContext(
            Dispatchers.IO,
            LoadBitmapCoroutine(activity, uri)
        ) as Bitmap? ?: return
        // This runs after withContext returns, so it is back in the caller's context.
        activity.binding.videoSlider.setPlaceholder(bitmap)
    }
}
