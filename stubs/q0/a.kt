// Stand-in for material3's R8-renamed LocalContentColor (ContentColorKt, q0.a): a(color) is
// `LocalContentColor provides color`, the colour given in its boxed form (p1.w_2).
package q0

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import composebridge.colorOf

object a {
    @JvmStatic
    fun a(color: p1.w_2): ProvidedValue<Color> = LocalContentColor provides colorOf(color.value)
}
