// Stand-in for Compose text's R8-renamed FontWeight constants (fonts.Weight; kept out of a top-level "fonts"
// package, whose class directory Robolectric would take for its system fonts): emphasis = FontWeight.SemiBold.
package fontweights

import androidx.compose.ui.text.font.FontWeight

object Weight {
    @JvmField val emphasis: FontWeight = FontWeight.SemiBold
}
