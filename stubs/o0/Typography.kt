// Stand-in for Compose material's R8-renamed typography names: o1_2.b is LocalTypography (internal in the
// material jar, so a local of its own with the same default, Typography()), n1_2 the Typography (its fields a..m
// are its 13 styles in declaration order; k is button).
package o0

import androidx.compose.material.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

typealias n1_2 = Typography

object o1_2 {
    @JvmField
    val b = staticCompositionLocalOf { Typography() }
}

val Typography.k: TextStyle get() = button
