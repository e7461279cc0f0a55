// Stands in for Android Compose's Bitmap.asImageBitmap (ui-graphics, AndroidImageBitmap): desktop Compose
// draws skia bitmaps, so the Android bitmap's pixels are copied into one.
@file:JvmName("AndroidImageBitmap_androidKt")

package androidx.compose.ui.graphics

import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    // ARGB ints to the N32 (BGRA) bytes skia keeps.
    val bytes = ByteArray(pixels.size * 4)
    pixels.forEachIndexed { i, p ->
        bytes[i * 4] = p.toByte()
        bytes[i * 4 + 1] = (p shr 8).toByte()
        bytes[i * 4 + 2] = (p shr 16).toByte()
        bytes[i * 4 + 3] = (p ushr 24).toByte()
    }
    val bitmap = org.jetbrains.skia.Bitmap()
    bitmap.allocPixels(ImageInfo.makeN32(width, height, ColorAlphaType.UNPREMUL))
    bitmap.installPixels(bytes)
    return bitmap.asComposeImageBitmap()
}
