// Stand-in for Compose UI graphics' R8-merged ColorKt / RectangleShapeKt: d(long) = Color(long),
// c(int) = Color(int) (both packed), a = RectangleShape.
package p1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import composebridge.packedColor

object p0 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun c(argb: Int): Long = packedColor(Color(argb))

    @JvmStatic fun d(argb: Long): Long = packedColor(Color(argb))
}
