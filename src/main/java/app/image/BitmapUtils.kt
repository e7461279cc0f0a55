package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object BitmapUtils {
    /** The picture of a base64-encoded image file (a server answer's image); throws when it is none. */
    fun decodeBitmap(encoded: String?): Bitmap {
        val bytes = Base64.decode(requireNotNull(encoded) { "no image" }, Base64.DEFAULT)
        return requireNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.size)) { "not an image" }
    }
}
