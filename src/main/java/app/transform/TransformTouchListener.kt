/*
 * Turns raw touches into view transforms. Each event first feeds the multi-touch detector and the
 * gesture detector, then one tracked pointer drives pure translations through applyTransform.
 */
package app.transform

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.home.BaseActivity
import gesture.MultiTouchDetector

class TransformTouchListener(context: BaseActivity, listener: GestureDetector.SimpleOnGestureListener) : View.OnTouchListener {

    var lastTouchX = 0f
    var lastTouchY = 0f
    var activePointerId = -1
    val scaleDetector = MultiTouchDetector(TransformGestureListener())
    val gestureDetector = GestureDetector(context, listener)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event, v)
        gestureDetector.onTouchEvent(event)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
                activePointerId = event.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                // While scaleDetector reports a gesture in progress, moves skip the drag branch,
                // so the two paths do not both move the view.
                if (scaleDetector.isInProgress) return true
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex == -1) return true
                val x = event.getX(pointerIndex)
                val y = event.getY(pointerIndex)
                // Offsets are measured from the point stored on down or on a pointer switch. For
                // example, down at (100, 200) and a move to (130, 190) give dx 30 and dy -10.
                val dx = x - lastTouchX
                val dy = y - lastTouchY
                applyTransform(v, ViewTransform(dx, dy, 1f, 0f, v.pivotX, v.pivotY))
            }
            MotionEvent.ACTION_UP -> {
                activePointerId = -1
                v.invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                activePointerId = -1
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Masks, then shifts, to get the pointer index: action 0x0106 gives (0x0106 and
                // 0xFF00) shr 8 = 1.
                val pointerIndex: Int = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // When the tracked pointer lifts, tracking moves to index 1 if it was index 0
                    // and to index 0 otherwise. The last touch point is reseeded so the next move
                    // does not jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchX = event.getX(newPointerIndex)
                    lastTouchY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
                v.invalidate()
            }
        }
        return true
    }
}
