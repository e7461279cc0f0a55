package gesture

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.f_2
import kotlin.math.hypot

/**
 * Two-finger scale and rotate detector: once a second finger is down the gesture is in progress
 * ([listener].S), each move reports the fingers' midpoint, their span vector and the span's growth
 * since the baseline ([listener].R; the baseline moves on when R answers true); it ends when a
 * finger lifts.
 */
class MultiTouchDetector(private val listener: f_2) {
    var isInProgress = false
        private set
    var focusX = 0f
        private set
    var focusY = 0f
        private set
    val currentSpanVector = PointF()
    private var previousSpan = 0f
    private var currentSpan = 0f

    fun getScaleFactor(): Float = if (previousSpan > 0f) currentSpan / previousSpan else 1f

    fun onTouchEvent(event: MotionEvent, view: View): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> if (!isInProgress && event.pointerCount >= 2) {
                read(event)
                previousSpan = currentSpan
                isInProgress = listener.S(view, this)
            }
            MotionEvent.ACTION_MOVE -> if (isInProgress && event.pointerCount >= 2) {
                read(event)
                if (listener.R(view, this)) previousSpan = currentSpan
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isInProgress = false
        }
        return true
    }

    private fun read(event: MotionEvent) {
        val x0 = event.getX(0)
        val y0 = event.getY(0)
        val x1 = event.getX(1)
        val y1 = event.getY(1)
        focusX = (x0 + x1) / 2
        focusY = (y0 + y1) / 2
        currentSpanVector.set(x1 - x0, y1 - y0)
        currentSpan = hypot(x1 - x0, y1 - y0)
    }
}
