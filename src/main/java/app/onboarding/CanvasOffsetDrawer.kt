/*
 * Centres an image inside a DrawScope as a draw lambda: the destination box is h wide and w tall,
 * shifted by half the spare room on each axis, and drawn from the source's top-left posY by posX
 * region.
 */
package app.onboarding

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntSize

/**
 * Draws the image centred on the canvas at the given destination size.
 */
class CanvasOffsetDrawer(private val
                         w: Int,
                         private val h: Int,
                         private val tint: ImageBitmap,
                         private val posY: Int,
                         private val posX: Int,
                         private val radius: Float,
                         private val effect: ColorFilter?,
                         private val `use`: FilterQuality,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        // With a 300-wide canvas and h = 200, dx = 50; an h wider than the canvas makes dx
        // negative, so the image overhangs both edges equally.
        val dx = (-h + width) / 2f
        val dy = (-w + height) / 2f
        drawScope.translate(left = dx, top = dy) {
            drawImage(
                image = tint,
                srcSize = IntSize(posY, posX),
                dstSize = IntSize(h, w),
                alpha = radius,
                colorFilter = effect,
                filterQuality = use,
            )
        }
    }
}
