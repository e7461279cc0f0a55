// Stands in for Compose UI's Constraints as R8 left it in Coil's size resolver (layout.LayoutConstraints,
// read through its packed value): the max width in the high 32 bits, the max height in the low ones,
// Int.MAX_VALUE for an unbounded side.
package layout

import androidx.compose.ui.unit.Constraints

class LayoutConstraints(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun maxWidth(packed: Long): Int = (packed ushr 32).toInt()

        @JvmStatic
        fun maxHeight(packed: Long): Int = packed.toInt()

        @JvmStatic
        fun hasBoundedWidth(packed: Long): Boolean = maxWidth(packed) != Constraints.Infinity

        @JvmStatic
        fun hasBoundedHeight(packed: Long): Boolean = maxHeight(packed) != Constraints.Infinity

        /** No room: a max width or height of zero. */
        @JvmStatic
        fun isZero(packed: Long): Boolean = maxWidth(packed) == 0 || maxHeight(packed) == 0
    }
}
