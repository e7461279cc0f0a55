/*
 * Draws an image centred in a DrawScope, then erases it left of a divider at offset.x; the box is
 * image wide and videoHeight tall, and the erased strip spans its height.
 */
package app.onboarding

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntSize

/**
 * Draws the image centred on the canvas, then clears the part of it left of the
 * horizontal offset (clamped to the canvas width).
 */
class CenteredImageDrawer(
    private val image: Int,
    private val offset: Offset,
    private val videoHeight: Int,
    private val tint: ImageBitmap,
    private val posY: Int,
    private val posX: Int,
    private val radius: Float,
    private val effect: ColorFilter?,
    private val `use`: FilterQuality,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val canvasWidth = drawScope.size.width
        val toInt = drawScope.size.height
        val scale = offset.x
        // An offset.x outside the canvas is treated as 0 or canvasWidth.
        val clampedWidth = scale.coerceIn(minimumValue = 0f, maximumValue = canvasWidth)
        val isLandscape = clampedWidth.toInt()
        // dx is the strip width in translated coordinates, so dy + dx equals the divider x; for a
        // 400-wide canvas, image 300 and divider 250, dy = 50 and dx = 200.
        val dx = (image - canvasWidth) / 2f + isLandscape
        val gap = (-videoHeight + toInt) / 2f
        val dy = (-image + canvasWidth) / 2f
        drawScope.translate(left = dy, top = gap) {
            drawImage(
                image = tint,
                srcSize = IntSize(posY, posX),
                dstSize = IntSize(image, videoHeight),
                alpha = radius,
                colorFilter = effect,
                filterQuality = use,
            )
            // Clear erases the pixels just drawn, from the image's left edge, with dx truncated to
            // whole pixels.
            drawRect(
                color = Color.Black,
                size = Size(dx.toInt().toFloat(), videoHeight.toFloat()),
                blendMode = BlendMode.Clear,
            )
        }
    }
}
