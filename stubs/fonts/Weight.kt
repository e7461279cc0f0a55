// Stand-in for Compose text's R8-renamed FontWeight constants (fonts.Weight): emphasis = FontWeight.SemiBold.
package fonts

import androidx.compose.ui.text.font.FontWeight

object Weight {
    @JvmField val emphasis: FontWeight = FontWeight.SemiBold
}
