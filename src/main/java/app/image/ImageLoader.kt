package app.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/** The photo at a uri for the watermark's placement (BaseActivity.LoadBitmapCoroutine): image.ImageLoader's decode. */
object ImageLoader {
    suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? = image.ImageLoader.load(context, uri)
}
