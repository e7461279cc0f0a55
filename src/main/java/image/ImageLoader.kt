package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes a photo (content:, file:, http(s): or a path) on the IO dispatcher, at most [MAX_SIDE] px a side; null if it can't be read. */
object ImageLoader {
    private const val MAX_SIDE = 1600

    suspend fun load(context: Context, uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            open(context, uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            open(context, uri)?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
        }.getOrNull()
    }

    private fun open(context: Context, uri: Uri) = when (uri.scheme) {
        null -> java.io.File(uri.toString()).inputStream()
        "http", "https" -> java.net.URL(uri.toString()).openStream()
        else -> context.contentResolver.openInputStream(uri)
    }
}
