// Stand-in for Compose foundation's Android createHandleImage (private to its selection handles): the
// handle's shape as an image of edge 2 * radius, a circle with its top-left quarter squared off (the
// colour comes from the filter it is drawn with; the left handle draws it mirrored).
package app.ui.handle

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import kotlin.math.ceil

fun createHandleImage(scope: CacheDrawScope, radius: Float): ImageBitmap {
    val edge = ceil(radius).toInt() * 2
    val image = ImageBitmap(edge, edge)
    CanvasDrawScope().draw(scope, scope.layoutDirection, Canvas(image), Size(edge.toFloat(), edge.toFloat())) {
        drawCircle(color = Color.Black, radius = radius, center = Offset(radius, radius))
        drawRect(color = Color.Black, topLeft = Offset.Zero, size = Size(radius, radius))
    }
    return image
}
