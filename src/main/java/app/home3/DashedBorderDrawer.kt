/*
 * Draws a dashed rounded border in two stages: a mode-0 instance receives a CacheDrawScope and
 * registers a mode-1 copy as its draw-behind step, and that copy strokes the border around the
 * full draw size.
 */
package app.home3

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class DashedBorderDrawer(
    private val strokeWidth: Float,
    private val dashLength: Float,
    private val mode: Int,
    private val color: Long
) : (Any?) -> Any? {

    // Mode 0 sets up the cached draw step, any other mode draws the dashed rounded border
    override fun invoke(scope: Any?): Any? {
        when (mode) {
            0 -> {
                val cacheScope = scope as CacheDrawScope
                
                // The cast holds because a DrawScope receiver lambda is a one-argument function at
                // runtime, so the scope reaches invoke as its parameter.
                return cacheScope.onDrawBehind(
                        DashedBorderDrawer(strokeWidth, dashLength, 1, color) as DrawScope.() -> Unit
                )
            }
            else -> {
                val drawScope = scope as DrawScope
                // Dashes are fixed at 10 px on and 10 px off from phase 0; in this branch
                // dashLength only sets the corner radius below.
                val stroke = Stroke(strokeWidth, pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f))
                val size = CornerRadius(dashLength, dashLength)
                val zero = drawScope.size
                
                drawScope.drawRoundRect(Color(color.toULong()), Offset.Zero, zero, size, stroke, 1.0f, null, BlendMode.SrcOver)
                return Unit
            }
        }
    }
}
