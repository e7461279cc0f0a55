package imagesize

import android.graphics.BitmapFactory

/** Reads an image file's width and height without decoding its pixels (BeforeAfterImageSlider). */
class ImageSizeDecoder {
    companion object {
        @JvmStatic
        fun decodeDimensions(path: String): Pair<Int, Int>? {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            java.io.File(path).inputStream().use { BitmapFactory.decodeStream(it, null, options) }
            return if (options.outWidth > 0 && options.outHeight > 0) options.outWidth to options.outHeight else null
        }
    }
}
