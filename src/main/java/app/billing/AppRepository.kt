package app.billing

import android.graphics.Bitmap
import kotlin.math.roundToInt

/**
 * The app's image files repository, shared by the view models. It takes no dependencies.
 */
class AppRepository {
    companion object {
        /**
         * The bitmap shrunk, aspect kept, so that its longer side is at most maxSide; one that
         * already fits is returned as is. E.g. 2400x1800 with 1200 gives 1200x900.
         */
        @JvmStatic
        fun scaleDown(bitmap: Bitmap, maxSide: Int): Bitmap {
            val longer = maxOf(bitmap.width, bitmap.height)
            if (longer <= maxSide) return bitmap
            val scale = maxSide.toFloat() / longer
            return Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).roundToInt().coerceAtLeast(1),
                (bitmap.height * scale).roundToInt().coerceAtLeast(1),
                true
            )
        }
    }
}
