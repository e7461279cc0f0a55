// Stand-in for Compose UI graphics' R8-renamed Brush.Companion: t(colors) = Brush.verticalGradient(colors), the
// colours boxed (p1.w_2) as the callers list them.
package ei

import androidx.compose.ui.graphics.Brush
import composebridge.colorOf

object b_2 {
    @JvmStatic
    fun t(colors: List<p1.w_2>): Brush = Brush.verticalGradient(colors.map { colorOf(it.value) })
}
