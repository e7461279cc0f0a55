// Stand-in for Compose foundation's R8-renamed SplineBasedDecay file facade: a = the platform's fling scroll
// friction.
package v

import android.view.ViewConfiguration

object u0_2 {
    @JvmField val a: Float = ViewConfiguration.getScrollFriction()
}
