// Stand-in for foundation's R8-renamed RoundedCornerShape(size.dp) (shapes.Rounded.corners).
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Rounded {
    @JvmStatic
    fun corners(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
}
