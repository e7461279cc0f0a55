package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The frame drawn round the selected layer in the colour of its lock state, thinner for a text layer. */
class LayerBoundaryView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var isTextLayer = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setColor(color: Int) {
        paint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        val stroke = resources.displayMetrics.density * (if (isTextLayer) 1f else 2f)
        paint.strokeWidth = stroke
        canvas.drawRect(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2, paint)
    }
}
