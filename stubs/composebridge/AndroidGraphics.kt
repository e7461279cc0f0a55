// Stand-in for Jetpack Compose's Android graphics interop (ColorFilter.asAndroidColorFilter and drawing
// through an android.graphics.Canvas), which Compose desktop's skia-backed graphics lack: the filter
// is rebuilt as the Android filter of the same kind, and Android drawing goes into an ARGB bitmap of
// the draw size that is then drawn onto the Compose canvas as an image.
package composebridge

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrixColorFilter
import androidx.compose.ui.graphics.LightingColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toComposeImageBitmap
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.roundToInt
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo

fun ColorFilter.asAndroidColorFilter(): android.graphics.ColorFilter = when (this) {
    is BlendModeColorFilter -> android.graphics.BlendModeColorFilter(
        color.toArgb(),
        // SrcIn -> SRC_IN: the two enums name the same modes
        android.graphics.BlendMode.valueOf(blendMode.toString().replace(Regex("(?<=[a-z])(?=[A-Z])"), "_").uppercase()),
    )
    is LightingColorFilter -> android.graphics.LightingColorFilter(multiply.toArgb(), add.toArgb())
    is ColorMatrixColorFilter -> android.graphics.ColorMatrixColorFilter(copyColorMatrix().values)
    else -> error("unknown ColorFilter $this")
}

fun Canvas.drawThroughAndroid(size: Size, block: (android.graphics.Canvas) -> Unit) {
    val width = size.width.roundToInt()
    val height = size.height.roundToInt()
    if (width <= 0 || height <= 0) return
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    block(android.graphics.Canvas(bitmap))
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    bitmap.recycle()
    // ARGB ints written little-endian are BGRA bytes
    val bytes = ByteBuffer.allocate(pixels.size * 4).order(ByteOrder.LITTLE_ENDIAN)
    bytes.asIntBuffer().put(pixels)
    val image = Image.makeRaster(ImageInfo(width, height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL), bytes.array(), width * 4)
    drawImage(image.toComposeImageBitmap(), Offset.Zero, Paint())
}
