package ixvelio.app.remove.screen.editor.addtext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.EditText

/** The text field of the text screen: draws its text with an outline of [strokeColor] and [strokeWidth] under the fill. */
class OutlineEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    var strokeColor = 0
    var strokeWidth = 0f

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0f && strokeColor != 0) {
            val fill = currentTextColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            setTextColor(fill)
        }
        super.onDraw(canvas)
    }
}
