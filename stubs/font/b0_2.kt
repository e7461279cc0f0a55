// Stand-in for Compose UI text's R8-renamed FontWeight.Companion: e ExtraLight, f Light, g Normal,
// h Medium, i SemiBold, j Bold, k ExtraBold (the real FontWeight values).
package font

import androidx.compose.ui.text.font.FontWeight

object b0_2 {
    @JvmField val e: FontWeight = FontWeight.ExtraLight
    @JvmField val f: FontWeight = FontWeight.Light
    @JvmField val g: FontWeight = FontWeight.Normal
    @JvmField val h: FontWeight = FontWeight.Medium
    @JvmField val i: FontWeight = FontWeight.SemiBold
    @JvmField val j: FontWeight = FontWeight.Bold
    @JvmField val k: FontWeight = FontWeight.ExtraBold
}
