package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

/** The mark shown over the collage cell a dragged photo would swap with: its image clipped to the cell's rounded corners. */
class SwapIndicatorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ImageView(context, attrs, defStyleAttr) {
    var cornerRadius = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val clip = Path()

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        clip.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
