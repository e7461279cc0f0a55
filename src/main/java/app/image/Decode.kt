package app.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import loader.BitmapLoader

/** The bitmap at [path]: an http(s) or content URL, or a file path; null when it can't be read. */
fun Context.decode(path: String): Bitmap? {
    val uri = Uri.parse(path).let { if (it.scheme == null) Uri.fromFile(File(path)) else it }
    return BitmapLoader.loadBitmap(this, uri)
}
