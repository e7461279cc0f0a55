// Stand-in for Compose foundation's R8-renamed RoundedCornerShapeKt under the name shape.Shapes (kotlin.jvm.internal.m_2's
// sign-in email field and button): rounded(radius) = RoundedCornerShape(radius.dp).
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Shapes {
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
