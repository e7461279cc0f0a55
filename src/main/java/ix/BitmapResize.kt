package ix

import android.graphics.Bitmap
import kotlin.math.roundToInt

/** The bitmap scaled, aspect kept, so that its longer side is [size]. */
fun resizeCenter(bitmap: Bitmap, size: Int): Bitmap {
    val longer = maxOf(bitmap.width, bitmap.height)
    if (longer == size) return bitmap
    val scale = size.toFloat() / longer
    return Bitmap.createScaledBitmap(
        bitmap,
        (bitmap.width * scale).roundToInt().coerceAtLeast(1),
        (bitmap.height * scale).roundToInt().coerceAtLeast(1),
        true
    )
}
