/*
 * Produces the final saved image. It uses the filtered render if one is available, otherwise the
 * original editor image, and can draw an overlay bitmap on top. The result is saved as PNG or JPEG
 * according to the source Uri, with the watermark flag taken from the view model. Returns null if
 * the source cannot be decoded.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import billing.PremiumManager as AppUtils
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.data.SaveImageResult
import app.billing.CounterManager
import util.BitmapStore

class ExportBitmapCoroutine(
    val bitmap: Bitmap?,
    val viewModel: EditorViewModel,
) : suspend (CoroutineScope) -> SaveImageResult? {
    override suspend fun invoke(scope: CoroutineScope): SaveImageResult? {
        // Falls back to the unfiltered editor Uri when renderFilteredImage returns null.
        var uri: android.net.Uri? = viewModel.renderFilteredImage()
        if (uri == null) {
            uri = viewModel.editorState.value.uri
        }

        val maxSize = if (AppUtils.isPremium()) {
            Int.MAX_VALUE
        } else {
            CounterManager.config().highDimension ?: 1920
        }
        val decoded = BitmapStore.decodeBitmap(uri, maxSize) ?: return null

        val overlay = bitmap
        // scaleBitmap is given the base image's longer side, such as 3000 for a 3000 by 2000
        // image, and the result is drawn at the top-left corner.
        val bitmap2 = if (overlay != null) BitmapStore.scaleBitmap(overlay, max(decoded.width, decoded.height)) else null
        val resultBitmap = if (bitmap2 != null) {
            Bitmap.createBitmap(
                decoded.width,
                decoded.height,
                decoded.config ?: Bitmap.Config.ARGB_8888
            ).apply {
                val paint = Paint()
                Canvas(this).apply {
                    drawBitmap(decoded, 0f, 0f, paint)
                    drawBitmap(bitmap2, 0f, 0f, paint)
                }
            }
        } else {
            decoded
        }
        val fileName = uri.toString()
        // Only a Uri string ending in lowercase .png saves as PNG, since the match is
        // case-sensitive; every other Uri, including one without an extension, saves as JPEG.
        val compressFormat = if (fileName.endsWith(".png", false)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return BitmapStore.saveImage(
            viewModel.bitmapHandler,
            resultBitmap,
            null,
            compressFormat,
            viewModel.watermarkEnabled.value,
            10
        )
    }
}
