// Stand-in for Compose foundation's R8-renamed RoundedCornerShapeKt: a(dp) = RoundedCornerShape(dp), a(percent: Int) = RoundedCornerShape(percent).
package i0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** RoundedCornerShape(percent) */
    @JvmStatic fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
