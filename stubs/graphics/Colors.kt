// Stand-in for Compose UI graphics' R8-renamed Color helpers under the name graphics.Colors (kotlin.jvm.internal.m_2's
// sign-in email field): TRANSPARENT and UNSPECIFIED as packed colors (Unspecified packs to 16L, which m_2 tests),
// withAlpha(color, alpha, mask) = Color.copy(alpha = alpha) (mask: red, green and blue keep their values).
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
    @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float, mask: Int): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** Compose's Color.White as a packed color (graphics.ColorSet.base: the card's container color) */
object ColorSet {
    @JvmField val base: Long = Color.White.value.toLong()
}
