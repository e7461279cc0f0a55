/*
 * Loads one asset's thumbnail synchronously as a Compose painter and reports progress through the
 * painter's state. On API 29 and later it asks the content resolver for a square thumbnail sized
 * from the screen width. Earlier versions use the MediaStore thumbnail kinds and choose the image
 * or video table by MIME type.
 */
package app.renralix

import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import media.MediaAsset

class ThumbnailLoader(
    val viewModel: AssetThumbnailPainter,
    val item: MediaAsset
) {

    fun load(): ThumbnailResult = try {
        // LoadingResult is written first so the painter shows loading while this call blocks.
        viewModel.state = LoadingResult
        val context = viewModel.context
        val bitmap: Bitmap? = if (Build.VERSION.SDK_INT >= 29) {
            val contentResolver = context.contentResolver
            val uri = item.uri
            val widthPixels = context.resources.displayMetrics.widthPixels
            val side = when (viewModel.size) {
                // MINI requests a third of the screen width; for example, 1080 px wide gives a 360
                // by 360 request.
                ThumbnailSize.MINI -> widthPixels / 3
                ThumbnailSize.FULL -> widthPixels
            }
            contentResolver.loadThumbnail(uri, Size(side, side), null)
        } else {
            val kind = when (viewModel.size) {
                ThumbnailSize.MINI -> MediaStore.Video.Thumbnails.MINI_KIND
                ThumbnailSize.FULL -> MediaStore.Video.Thumbnails.FULL_SCREEN_KIND
            }
            // Any type that is not image, including an unknown one, falls through to the video
            // thumbnail lookup.
            if (context.contentResolver.getType(item.uri)?.startsWith("image/") == true) {
                MediaStore.Images.Thumbnails.getThumbnail(context.contentResolver, item.id, kind, null)
            } else {
                MediaStore.Video.Thumbnails.getThumbnail(context.contentResolver, item.id, kind, null)
            }
        }
        // A null bitmap from the older APIs throws here and ends, like any other exception, in
        // ErrorResult.
        LoadedResult(BitmapPainter(bitmap!!.asImageBitmap()))
    } catch (error: Exception) {
        error.printStackTrace()
        ErrorResult(error.message ?: "")
    }
}
