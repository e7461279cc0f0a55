@file:JvmName("ImageSize")

package ix

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Width and height of the image at uri, read from its header only; null for a null uri or one
 * that can't be opened or decoded (then logged).
 */
fun Context.imageSize(uri: Uri?): Pair<Int, Int>? {
    if (uri == null) return null
    return try {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val stream = contentResolver.openInputStream(uri) ?: return null
        stream.use { BitmapFactory.decodeStream(it, null, options) }
        if (options.outWidth < 0 || options.outHeight < 0) null else Pair(options.outWidth, options.outHeight)
    } catch (e: Exception) {
        kx.c_2.a.f(e)
        null
    }
}
