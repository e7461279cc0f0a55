// Stand-in for Compose animation's R8-renamed EnterExitTransitionKt: a(spec, mask) = fadeIn(spec), b(spec, mask) =
// fadeOut(spec) (the initial/target alpha, 0f, as R8 left it; mask bit 0 = spec left at its default).
package v

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object h0_2 {
    @JvmStatic
    fun a(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        fadeIn(if (mask and 1 != 0 || animationSpec == null) spring(stiffness = 400f) else animationSpec)

    @JvmStatic
    fun b(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        fadeOut(if (mask and 1 != 0 || animationSpec == null) spring(stiffness = 400f) else animationSpec)
}
