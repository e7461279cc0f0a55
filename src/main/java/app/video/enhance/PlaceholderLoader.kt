package app.video.enhance

import android.graphics.Bitmap
import android.net.Uri
import app.view.LoadBitmapCoroutine
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class PlaceholderLoader(
    val task: EnhanceVideoTask,
    val activity: VideoEnhancerActivity
) : suspend (fq.f0_2) -> Unit {
    override suspend fun invoke(scope: fq.f0_2) {
        // A task without an origin path gets no placeholder.
        val uri = task.originPath?.let { Uri.parse(it) } ?: return
        // the bitmap is loaded off the main thread
        val bitmap = fq.i0_2.J(
            fq.r0.c,
            LoadBitmapCoroutine(activity, uri)
        ) as Bitmap? ?: return
        // A bitmap that fails to load leaves the current placeholder in place.
        activity.binding.videoSlider.setPlaceholder(bitmap)
    }
}
