package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** Told of each move of the trim range, in fractions of the video, and which thumb moved it. */
interface RangeChangeListener {
    fun onRangeChange(startRangePercent: Float, endRangePercent: Float, lastTouch: RangeSeekBarView.Thumb?)
}

/**
 * The trimmer's range bar: a start and an end thumb that a drag moves (the middle one marks the
 * playhead); each move tells the listeners the range as fractions of the bar's width.
 */
class RangeSeekBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    enum class Thumb { MIN, MAX, MIDDLE }

    /** A thumb's place: position in pixels along the bar. */
    inner class ThumbSlider {
        var position = 0f
        fun setFraction(fraction: Float) { position = fraction.coerceIn(0f, 1f) * barWidth }
        val fraction get() = if (barWidth > 0) position / barWidth else 0f
    }

    val listeners = mutableListOf<RangeChangeListener>()
    val startSlider = ThumbSlider()
    val endSlider = ThumbSlider()
    var gap = 0f
    private var middle = 0f
    private var dragged: Thumb? = null
    private val barWidth get() = width.toFloat()
    private val paint = Paint().apply { strokeWidth = 6f }

    fun setMiddleThumbValue(progress: Float) {
        middle = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Thumbs keep their fractions when the bar is resized.
        val start = if (oldw > 0) startSlider.position / oldw else 0f
        val end = if (oldw > 0) endSlider.position / oldw else 1f
        startSlider.setFraction(start); endSlider.setFraction(end)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dragged =
                if (Math.abs(event.x - startSlider.position) <= Math.abs(event.x - endSlider.position)) Thumb.MIN else Thumb.MAX
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val x = event.x.coerceIn(0f, barWidth)
                when (dragged) {
                    Thumb.MIN -> startSlider.position = minOf(x, endSlider.position)
                    Thumb.MAX -> endSlider.position = maxOf(x, startSlider.position)
                    else -> {}
                }
                gap = endSlider.position - startSlider.position
                listeners.toList().forEach { it.onRangeChange(startSlider.fraction, endSlider.fraction, dragged) }
                invalidate()
                if (event.actionMasked == MotionEvent.ACTION_UP) dragged = null
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.color = Color.GRAY
        canvas.drawLine(0f, y, barWidth, y, paint)
        paint.color = Color.YELLOW
        canvas.drawRect(startSlider.position, 0f, endSlider.position, height.toFloat(), paint.apply { alpha = 90 })
        paint.alpha = 255
        canvas.drawRect(startSlider.position - 6, 0f, startSlider.position + 6, height.toFloat(), paint)
        canvas.drawRect(endSlider.position - 6, 0f, endSlider.position + 6, height.toFloat(), paint)
        paint.color = Color.WHITE
        canvas.drawLine(middle * barWidth, 0f, middle * barWidth, height.toFloat(), paint)
    }
}
