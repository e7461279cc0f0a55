package app.home

import android.net.Uri
import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * BaseActivity.onWatermarkClick's coroutine: the given LoadBitmapCoroutine, which decodes the image at uri and
 * lays the watermark container over the part of imageView the image fills. Nothing happens when imageView is
 * missing.
 */
class BitmapLoader(
    private val activity: BaseActivity,
    private val uri: Uri,
    private val imageView: View?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.LoadBitmapCoroutine(uri, imageView ?: return)
    }
}
