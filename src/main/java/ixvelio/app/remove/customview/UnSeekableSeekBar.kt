package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

/**
 * The before/after slider's seek bar: it moves only by dragging; a tap away from the thumb doesn't jump to
 * the tapped place.
 */
class UnSeekableSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {
    private var dragging = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val thumbX = paddingLeft + (width - paddingLeft - paddingRight) * progress / max.coerceAtLeast(1)
            dragging = kotlin.math.abs(event.x - thumbX) <= height
        }
        return if (dragging) super.onTouchEvent(event) else false
    }
}
