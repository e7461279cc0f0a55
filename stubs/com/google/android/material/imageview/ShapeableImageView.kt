// Stand-in for Material Components' ShapeableImageView (an Android-only AAR): an ImageView with a stroke width (the callers set no shape on it).
package com.google.android.material.imageview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class ShapeableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ImageView(context, attrs, defStyle) {
    /** The outline's stroke width in pixels (0: none), drawn over the image. */
    var strokeWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val strokePaint = android.graphics.Paint().apply { style = android.graphics.Paint.Style.STROKE; color = android.graphics.Color.BLACK }

    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)
        if (strokeWidth > 0f) {
            strokePaint.strokeWidth = strokeWidth
            canvas.drawRect(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2, strokePaint)
        }
    }
}
