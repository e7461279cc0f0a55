package app.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import app.instrument.InstrumentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After a watermark click: decodes the image at uri off the main thread and lays the watermark
 * container over the part of imageView the image fills. Nothing happens when the image can't be
 * read or either view is missing.
 */
class BitmapLoader(
    private val activity: BaseActivity,
    private val uri: Uri,
    private val imageView: View?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) { decode() } ?: return
        val container = activity.getWatermarkContainer() ?: return
        InstrumentUtils.layoutBitmapCentered(container, imageView ?: return, bitmap)
    }

    private fun decode(): Bitmap? = try {
        activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        kx.c_2.a.f(e)
        null
    }
}
