package app.util2

import android.graphics.PointF
import kotlin.math.atan2

/** Vector helpers of the two-finger transform (TransformGestureListener); the ad SDK's JSON puts (ad.bridge). */
object AppUtils {
    /** The angle in degrees that turns [from] onto [to] (positive: clockwise on screen). */
    @JvmStatic
    fun angleBetween(from: PointF, to: PointF): Float =
        Math.toDegrees((atan2(to.y, to.x) - atan2(from.y, from.x)).toDouble()).toFloat()

    /** Puts [value] under [key] in [json] (AdTouchView's touch events). */
    @JvmStatic
    fun putIntegerValue(value: Int, key: String, json: ad.bridge.JsonMap) = json.put(key, value)

    @JvmStatic
    fun putStringValue(json: ad.bridge.JsonMap, key: String, value: String?) = json.put(key, value)
}
