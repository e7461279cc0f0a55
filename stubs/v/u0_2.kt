// Stand-in for Compose foundation's R8-renamed SplineBasedDecay file facade: a = the platform's fling scroll
// friction; a(composer) = rememberSplineBasedDecay().
package v

import android.view.ViewConfiguration
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.runtime.Composer
import composebridge.Lowered

object u0_2 {
    @JvmField val a: Float = ViewConfiguration.getScrollFriction()

    /** rememberSplineBasedDecay() */
    @JvmStatic fun a(composer: Composer): DecayAnimationSpec<Float> = Lowered.splineBasedDecay(composer)
}
