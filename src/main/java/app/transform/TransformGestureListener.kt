/*
 * Converts multi-touch detector callbacks into applyTransform calls. S stores the focus point and
 * span vector, and R derives translation, rotation and scale against those stored values about the
 * view's pivot.
 */
package app.transform

import android.graphics.PointF
import android.view.View
import gesture.MultiTouchDetector
import kotlin.math.sign
import app.util2.AppUtils

class TransformGestureListener : com.bumptech.glide.f_2() {

    var lastFocusX = 0f
    var lastFocusY = 0f

    val previousVector = PointF()

    override fun S(v: View, detector: MultiTouchDetector): Boolean {
        lastFocusX = detector.focusX
        lastFocusY = detector.focusY
        previousVector.set(detector.currentSpanVector)
        return true
    }

    override fun R(v: View, detector: MultiTouchDetector): Boolean {
        // The sign product is -1 when exactly one axis is mirrored, e.g. scaleX -1 with scaleY 1.
        // The angle arguments then swap, which reverses the rotation sign.
        val scaleIfFlipped = v.scaleX.sign * v.scaleY.sign
        val rotation = if (scaleIfFlipped > 0) {
            AppUtils.angleBetween(previousVector, detector.currentSpanVector)
        } else {
            AppUtils.angleBetween(detector.currentSpanVector, previousVector)
        }
        val transform = ViewTransform(detector.focusX - lastFocusX, detector.focusY - lastFocusY, detector.getScaleFactor(), rotation, v.pivotX, v.pivotY)
        detector.getScaleFactor()
        applyTransform(v, transform)
        return false
    }
}
