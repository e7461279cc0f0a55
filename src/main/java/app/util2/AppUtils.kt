package app.util2

import android.graphics.PointF
import kotlin.math.atan2

/** Vector helpers of the two-finger transform (TransformGestureListener). */
object AppUtils {
    /** The angle in degrees that turns [from] onto [to] (positive: clockwise on screen). */
    @JvmStatic
    fun angleBetween(from: PointF, to: PointF): Float =
        Math.toDegrees((atan2(to.y, to.x) - atan2(from.y, from.x)).toDouble()).toFloat()
}
