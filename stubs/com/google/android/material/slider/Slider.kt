// Stand-in for Material Components' Slider (com.google.android.material, an Android-only AAR): a
// horizontal track from valueFrom to valueTo; dragging the thumb sets the value (to stepSize steps)
// and tells the change listeners (fromUser true) and the touch listeners at the start and end of a
// drag; setting value tells the change listeners with fromUser false. While a drag runs, a label
// formatter's text of the value shows above the thumb.
package com.google.android.material.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

open class Slider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    fun interface OnChangeListener {
        fun onValueChange(slider: Slider, value: Float, fromUser: Boolean)
    }

    interface OnSliderTouchListener {
        fun onStartTrackingTouch(slider: Slider)
        fun onStopTrackingTouch(slider: Slider)
    }

    open var valueFrom = 0f
    open var valueTo = 1f
    open var stepSize = 0f
    private var current = 0f
    private val changeListeners = ArrayList<OnChangeListener>()
    private val touchListeners = ArrayList<OnSliderTouchListener>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var labelFormatter: LabelFormatter? = null
    private var dragging = false

    init {
        // The range and step the layout gives (app:valueFrom, app:valueTo, app:stepSize).
        context.obtainStyledAttributes(attrs, ixvelio.app.remove.R.styleable.Slider).apply {
            valueFrom = getFloat(ixvelio.app.remove.R.styleable.Slider_valueFrom, valueFrom)
            valueTo = getFloat(ixvelio.app.remove.R.styleable.Slider_valueTo, valueTo)
            stepSize = getFloat(ixvelio.app.remove.R.styleable.Slider_stepSize, stepSize)
            recycle()
        }
        current = valueFrom
    }

    // Open (as valueFrom, valueTo, stepSize): the app's MiddleSlider, on a copy of Material's BaseSlider, redefines them.
    open var value: Float
        get() = current
        set(v) = update(v, false)

    fun addOnChangeListener(listener: OnChangeListener) {
        changeListeners += listener
    }

    /** A BaseOnChangeListener (a_2: a = onValueChange); `a` is R8's name of addOnChangeListener for one. */
    fun addOnChangeListener(listener: a_2<in Slider>) = addOnChangeListener(OnChangeListener { s, v, u -> listener.a(s, v, u) })
    fun a(listener: a_2<in Slider>) = addOnChangeListener(listener)

    /** The text of the value label shown above the thumb while a drag runs (none set: no label). */
    open fun setLabelFormatter(formatter: LabelFormatter?) {
        labelFormatter = formatter
        invalidate()
    }

    fun addOnSliderTouchListener(listener: OnSliderTouchListener) {
        touchListeners += listener
    }

    /** R8's name of addOnSliderTouchListener for a BaseOnSliderTouchListener (b_2: a = start, b = stop). */
    fun b(listener: b_2) = addOnSliderTouchListener(object : OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) = listener.a(slider)
        override fun onStopTrackingTouch(slider: Slider) = listener.b(slider)
    })

    private fun update(v: Float, fromUser: Boolean) {
        // As Material's, a range set out of order isn't refused here (the real one checks it when drawn).
        var next = if (valueFrom <= valueTo) v.coerceIn(valueFrom, valueTo) else v
        if (stepSize > 0f) next = valueFrom + Math.round((next - valueFrom) / stepSize) * stepSize
        if (next == current) return
        current = next
        invalidate()
        changeListeners.toList().forEach { it.onValueChange(this, next, fromUser) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0) return false
        val fraction = ((event.x - paddingLeft) / (width - paddingLeft - paddingRight).coerceAtLeast(1)).coerceIn(0f, 1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                touchListeners.toList().forEach { it.onStartTrackingTouch(this) }
                update(valueFrom + fraction * (valueTo - valueFrom), true)
            }
            MotionEvent.ACTION_MOVE -> update(valueFrom + fraction * (valueTo - valueFrom), true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                update(valueFrom + fraction * (valueTo - valueFrom), true)
                dragging = false
                invalidate()
                touchListeners.toList().forEach { it.onStopTrackingTouch(this) }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        paint.color = 0xFFBDBDBD.toInt()
        paint.strokeWidth = 4f
        canvas.drawLine(left, y, right, y, paint)
        val span = (valueTo - valueFrom).takeIf { it != 0f } ?: 1f
        val x = left + (current - valueFrom) / span * (right - left)
        paint.color = 0xFF2962FF.toInt()
        canvas.drawLine(left, y, x, y, paint)
        canvas.drawCircle(x, y, height / 4f, paint)
        val formatter = labelFormatter
        if (dragging && formatter != null) {
            paint.textSize = height / 3f
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(formatter.getFormattedValue(current), x, height / 4f - 2f, paint)
        }
    }
}
