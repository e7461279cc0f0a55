// Stand-in for Compose animation-core's R8-renamed AnimationSpecKt: f(stiffness, visibilityThreshold, mask) =
// spring(stiffness = ..., visibilityThreshold = ...) (R8 dropped the constant dampingRatio argument: 1f, no bounce);
// mask bit 1 = stiffness, bit 2 = visibilityThreshold left at their defaults.
package w

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

object d_2 {
    @JvmStatic
    fun f(stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> = spring(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        visibilityThreshold = if (mask and 4 != 0) null else visibilityThreshold,
    )
}
