// Stand-ins for Compose UI text's R8-renamed font internals (androidx.compose.ui.text.font): e0_2
// GenericFontFamily, i0_2 PlatformTypefaces (j createNamed, m createDefault), x_2.a FontStyle's equals on its
// packed int.
package font

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

typealias e0_2 = androidx.compose.ui.text.font.GenericFontFamily

interface i0_2 {
    fun j(fontFamily: e0_2, weight: FontWeight, style: Int): Typeface

    fun m(style: Int, weight: FontWeight): Typeface
}

object x_2 {
    @JvmStatic
    fun a(style: Int, other: Int): Boolean = style == other
}
