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

    @JvmStatic
    fun putBooleanValue(json: ad.bridge.JsonMap, key: String, value: Boolean) = json.put(key, value)

    /** Puts the JSON array of [array] (an ad page's message queue, kind 9) under [key]. */
    @JvmStatic
    fun putArrayValue(json: ad.bridge.JsonMap, key: String, array: editor.MessageQueue) = json.put(key, array.messages)

    @JvmStatic
    fun putObjectValue(json: ad.bridge.JsonMap, key: String, value: ad.bridge.JsonMap) =
        json.put(key, org.json.JSONObject(value.toString()))

    /** A new JSON object with the keys of [first], then those of [second] (which win). */
    @JvmStatic
    fun combine(first: ad.bridge.JsonMap, second: ad.bridge.JsonMap): ad.bridge.JsonMap {
        val merged = ad.bridge.JsonMap()
        for (part in arrayOf(first, second)) {
            val keys = part.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                merged.put(key, part.opt(key))
            }
        }
        return merged
    }
}
