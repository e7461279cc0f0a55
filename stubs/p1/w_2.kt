// Stand-in for Compose UI graphics' R8-renamed Color (a value class: callers hold the packed Long):
// b Black, c Gray, d White, g Transparent, h Unspecified; b(color, alpha, mask) = color.copy(alpha = alpha).
package p1

import androidx.compose.ui.graphics.Color
import composebridge.colorOf
import composebridge.packedColor

class w_2(@JvmField val value: Long) {
    /** The packed colour, as the boxed form's field a. */
    val a: Long get() = value

    companion object {
        @JvmField val b: Long = packedColor(Color.Black)
        @JvmField val c: Long = packedColor(Color.Gray)
        @JvmField val d: Long = packedColor(Color.White)
        @JvmField val g: Long = packedColor(Color.Transparent)
        @JvmField val h: Long = packedColor(Color.Unspecified)

        /** copy(alpha = alpha); mask bit 0 leaves alpha as it is */
        @JvmStatic
        fun b(color: Long, alpha: Float, mask: Int): Long {
            val c = colorOf(color)
            return packedColor(c.copy(alpha = if (mask and 1 != 0) c.alpha else alpha))
        }
    }
}
