package imagesize

import android.graphics.BitmapFactory

/** Reads an image file's width and height without decoding its pixels (BeforeAfterImageSlider). */
class ImageSizeDecoder {
    companion object {
        @JvmStatic
        fun decodeDimensions(path: String): Pair<Int, Int>? {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            return if (options.outWidth > 0 && options.outHeight > 0) options.outWidth to options.outHeight else null
        }
    }
}
