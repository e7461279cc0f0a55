/*
 * Bottom editor menu whose height the user can drag, when draggable is set, between minMenuHeight
 * and fullHeight, snapping on release. Touch handling happens in onInterceptTouchEvent, so child
 * views still get events unless the release snaps. canDrag gates every step. Each height change is
 * reported through callback as from and to before it is applied. animateHeight animates
 * layoutParams.height and is also used directly by outside code.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import ixvelio.app.remove.R
import app.view.DisplayUtils

class EditorMenuLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Half and full heights are 6/12 and 7/12 of the screen; on a 2400 px screen that is 1200 and
     * 1400 px.
     */
    val halfHeight = Resources.getSystem().displayMetrics.heightPixels * 6 / 12
    val fullHeight = Resources.getSystem().displayMetrics.heightPixels * 7 / 12
    var minMenuHeight = context.resources.getDimensionPixelSize(R.dimen.melvovan_editor_main_menu_height)
    var targetHeight = halfHeight

    var draggable: Boolean = false

    var callback: ((from: Int, to: Int) -> Unit)? = null
    var touchInTopArea = false

    private var isDragging = false
    private var touchStartY = 0f

    /** The height before the last menu switch, and the height now (uw.updateHeightAfterDelay). */
    var previousHeight = 0
    val currentHeight: Int get() = height

    /** The height saved when a sheet opens over the menu, restored when it closes (LayerEditorActivity). */
    var savedHeight = 0

    /** draggable, as updateHeightAfterDelay sets it: a sub menu (draggable) only grows the menu. */
    var expandOnly: Boolean
        get() = draggable
        set(value) { draggable = value }

    /**
     * Does the same as animateHeight; there is no instant path.
     */
    fun applyHeight(height: Int) = animateHeight(height)

    fun animateHeight(targetHeight: Int) {
        val startHeight = height
        val animator = ValueAnimator.ofInt(startHeight, targetHeight).apply {
            addUpdateListener {
                layoutParams = layoutParams.apply {
                    height = it.animatedValue as Int
                }
            }
        }
        // The duration is one ms per pixel, so going from 1200 to 1400 takes 200 ms, and equal
        // heights take 0.
        animator.duration = abs(targetHeight - startHeight).toLong()
        animator.start()
    }

    private fun canDrag(dragAmount: Float): Boolean {
        // A drag counts only if it began in the top strip and passed the 29 px threshold. It is
        // also blocked when moving up at or above fullHeight, or down at or below minMenuHeight.
        if (!touchInTopArea || !isDragging) return false

        if (dragAmount == 0f) return false

        val hasReachTopLevel = dragAmount > 0 && height >= fullHeight
        val hasReachBottomLevel = dragAmount < 0 && height <= minMenuHeight

        return !hasReachTopLevel && !hasReachBottomLevel
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When not draggable, every event goes straight to the default ConstraintLayout handling.
        if (draggable) when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.y
                // The top strip is the first 80 dp measured from this view's own top edge.
                touchInTopArea = ev.y <= DisplayUtils.dpToPx(80f)
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // A positive amount means the finger moved up, which grows the menu.
                val dragAmount = touchStartY - ev.y

                // Once past 29 px, dragging stays on until the next ACTION_DOWN.
                if (abs(dragAmount) > 29) isDragging = true

                val hasDragged = canDrag(dragAmount)

                if (hasDragged) {
                    val calculatedHeight = height + dragAmount.toInt()
                    // The result is clamped; with min 300 and full 1400, a height of 1380 with a
                    // 50 px drag gives 1430, which becomes 1400.
                    val newHeight = max(min(fullHeight, calculatedHeight), minMenuHeight)

                    callback?.invoke(height, newHeight)

                    layoutParams = layoutParams.apply { height = newHeight }
                }
            }

            MotionEvent.ACTION_UP -> {
                val dragAmount = touchStartY - ev.y

                // Kiểm tra xem thả tay vào mức nào
                val hasDragged = canDrag(dragAmount)

                return if (hasDragged) {
                    var targetHeight = fullHeight
                    // The snap follows direction and position. Up more than 8 px goes to full. Up
                    // 1 to 8 px goes to full if at or above half, else to min. Down more than 8 px
                    // goes to min, and down 1 to 8 px goes to min only at or below half, else to
                    // full.
                    if (dragAmount > 8 || dragAmount > 0 && height >= halfHeight) {
                        // Nếu kéo lên trên -> tự data full
                        targetHeight = fullHeight
                    } else if (dragAmount > 0) {
                        targetHeight = minMenuHeight
                    }
                    else if (dragAmount < -8 || dragAmount < 0 && height <= halfHeight) {
                        targetHeight = minMenuHeight
                    }

                    // The gesture is taken from the children only when a snap animation starts; a
                    // release already at its target passes through.
                    if (targetHeight != height) {
                        callback?.invoke(height, targetHeight)
                        animateHeight(targetHeight)

                        true
                    } else false

                } else false
            }
        }

        // Down and move events are never consumed here, so children keep receiving them while the
        // height follows the finger.
        return super.onInterceptTouchEvent(ev)
    }
}
