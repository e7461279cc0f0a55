// Stand-in for androidx.core's R8-renamed PathInterpolatorCompat (g4.a_2): b(x1, y1, x2, y2) a cubic-bezier
// interpolator, c(path) one that follows a path; both the framework's PathInterpolator.
package g4

import android.graphics.Path
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

object a_2 {
    @JvmStatic
    fun b(controlX1: Float, controlY1: Float, controlX2: Float, controlY2: Float): Interpolator =
        PathInterpolator(controlX1, controlY1, controlX2, controlY2)

    @JvmStatic
    fun c(path: Path): Interpolator = PathInterpolator(path)
}
