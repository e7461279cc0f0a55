package loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.net.URL

/** Reads the bitmap of a content:, file: or http(s) Uri (null when it can't be read). */
object BitmapLoader {
    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri): Bitmap? = runCatching {
        val stream = if (uri.scheme == "http" || uri.scheme == "https") URL(uri.toString()).openStream()
        else context.contentResolver.openInputStream(uri)
        stream?.use { BitmapFactory.decodeStream(it) }
    }.getOrNull()
}
