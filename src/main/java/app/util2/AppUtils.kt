package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import app.image.ImageTarget
import app.image.RequestOptions
import kotlin.math.atan2

/**
 * Vector helpers of the two-finger transform (TransformGestureListener); the ad SDK's JSON puts (ad.bridge); a
 * drawable resource's bitmap loaded off the main thread (a slider's preview images, SliderState).
 */
object AppUtils {
    /**
     * Decodes the drawable resource [resId] for [target] (sampled down while it still covers the target's size)
     * with [options] on a worker thread, then hands the bitmap (null when it can't be decoded) to [callback] on
     * the main thread.
     */
    @JvmStatic
    fun loadImage(context: Context, resId: Int, target: ImageTarget, options: RequestOptions, callback: (Bitmap?) -> Unit) {
        val resources = context.applicationContext?.resources ?: context.resources
        val main = Handler(Looper.getMainLooper())
        Thread {
            val bitmap = runCatching {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeResource(resources, resId, bounds)
                var sample = 1
                if (target.width > 0 && target.height > 0) {
                    while (bounds.outWidth / (sample * 2) >= target.width && bounds.outHeight / (sample * 2) >= target.height) sample *= 2
                }
                BitmapFactory.decodeResource(resources, resId, BitmapFactory.Options().apply {
                    inSampleSize = sample
                    inPreferredConfig = options.config
                })
            }.getOrNull()
            main.post { callback(bitmap) }
        }.start()
    }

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
