package touch

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import ixvelio.app.remove.R
import layerviews.LayerView
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The preview's touch handling over its layers ([layers], else the layer container beside the
 * touched view; topmost last): a
 * finger drags the layer it lands on, two fingers scale and rotate it; a tap without moving goes to
 * [onTap] with the layer hit (null for none), a second tap on the same layer soon after to
 * [onDoubleTap]. [onDragStart] is told the layer when a gesture starts on it, [onGestureEnd]
 * whether it moved when it ends. Locked (disabled) and hidden layers are not hit; the background is
 * hit (for taps) but never moved.
 */
class MultiTouchListener(
    context: Context,
    val layers: ViewGroup?,
    val onTap: (View?, PointF) -> Unit,
    val onDragStart: (View) -> Unit,
    val onDoubleTap: (View) -> Unit,
    val onGestureEnd: (Boolean) -> Unit
) : View.OnTouchListener {

    var selectedView: View? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var target: View? = null
    private var container: ViewGroup? = null
    private var movable = false
    private var moved = false
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f
    private var lastTapView: View? = null
    private var lastTapTime = 0L

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                container = layers ?: (v.parent as? ViewGroup)?.findViewById(R.id.layer_container)
                downX = event.x
                downY = event.y
                lastX = downX
                lastY = downY
                moved = false
                target = findLayer(event.x, event.y)
                val layer = target
                movable = layer is LayerView && layer != container?.getChildAt(0)
                if (layer != null && movable) onDragStart(layer)
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                lastSpan = span(event)
                lastAngle = angle(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val main = (target as? LayerView)?.mainView
                if (main != null && movable) {
                    if (!moved && hypot(event.x - downX, event.y - downY) < touchSlop && event.pointerCount == 1) return true
                    moved = true
                    if (event.pointerCount >= 2) {
                        val span = span(event)
                        val angle = angle(event)
                        if (lastSpan > 0f) {
                            val factor = span / lastSpan
                            main.scaleX *= factor
                            main.scaleY *= factor
                        }
                        main.rotation += angle - lastAngle
                        lastSpan = span
                        lastAngle = angle
                    } else {
                        main.x += event.x - lastX
                        main.y += event.y - lastY
                    }
                    lastX = event.x
                    lastY = event.y
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left keeps dragging from where it is.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
                lastSpan = 0f
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val layer = target
                if (movable) onGestureEnd(moved)
                if (!moved && event.actionMasked == MotionEvent.ACTION_UP) {
                    val now = event.eventTime
                    if (layer != null && layer == lastTapView && now - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                        lastTapView = null
                        onDoubleTap(layer)
                    } else {
                        lastTapView = layer
                        lastTapTime = now
                        onTap(layer, PointF(event.x, event.y))
                    }
                }
                target = null
            }
        }
        return true
    }

    /** The topmost shown, unlocked layer whose (rotated, scaled) main view holds the point. */
    private fun findLayer(x: Float, y: Float): View? {
        val group = container ?: return null
        for (i in group.childCount - 1 downTo 0) {
            val child = group.getChildAt(i)
            if (child.visibility != View.VISIBLE || !child.isEnabled) continue
            val main = (child as? LayerView)?.mainView ?: child
            // Into the main view's own coordinates: undo its rotation and scale round its centre.
            val cx = main.x + main.width / 2f
            val cy = main.y + main.height / 2f
            val point = floatArrayOf(x - child.left, y - child.top)
            Matrix().apply { postRotate(-main.rotation, cx, cy); postScale(1f / main.scaleX, 1f / main.scaleY, cx, cy) }.mapPoints(point)
            if (point[0] in main.x..(main.x + main.width) && point[1] in main.y..(main.y + main.height)) return child
        }
        return null
    }

    private fun span(event: MotionEvent) = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(event: MotionEvent) =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
}
