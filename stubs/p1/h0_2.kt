// Stand-in for Compose UI graphics' R8-renamed LinearGradient (p1.h0_2; its constructor is internal to Compose):
// the brush of the colours (and stops) from start to end, both packed Offsets, with the tile mode's ordinal.
package p1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

fun h0_2(colors: List<*>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): Brush {
    @Suppress("UNCHECKED_CAST")
    val colorList = colors as List<Color>
    val mode = when (tileMode) {
        1 -> TileMode.Repeated
        2 -> TileMode.Mirror
        3 -> TileMode.Decal
        else -> TileMode.Clamp
    }
    val from = offsetOf(start)
    val to = offsetOf(end)
    return if (stops == null) {
        Brush.linearGradient(colorList, from, to, mode)
    } else {
        Brush.linearGradient(*stops.zip(colorList).toTypedArray(), start = from, end = to, tileMode = mode)
    }
}

private fun offsetOf(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
