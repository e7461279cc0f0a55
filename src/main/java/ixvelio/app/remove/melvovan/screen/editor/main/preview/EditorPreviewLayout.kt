/*
 * Sizes the editor preview card from the template's aspect ratio: when either offered dimension is
 * odd, onMeasure searches downward for an even width whose derived height is also even. It then
 * hands both values to CardView as upper limits, so aspectRatio must be set before a measure pass
 * that sees an odd size.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import ixvelio.app.remove.melvovan.data.template.AspectRatio

class EditorPreviewLayout(context: Context, attrs: AttributeSet?) :
    CardView(context, attrs) {
    lateinit var aspectRatio: AspectRatio

    // An odd size is shrunk (by at most 100px) to an even width whose aspect-ratio height is even too
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = MeasureSpec.getSize(heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        if (width % 2 == 1 || height % 2 == 1) {
            // Example with ratio 16:9 and offered width 1081: 1080 gives 607.5, truncated to 607,
            // which is odd; 1078 gives 606.375, truncated to 606, which is even, so 1078x606 is
            // used. If no width in the 100 tried qualifies, the offered size is kept.
            for (w in width - 1 downTo width - 100) {
                if (w % 2 == 0) {
                    val h = (w.toFloat() * aspectRatio.height / aspectRatio.width).toInt()
                    if (h % 2 == 0) {
                        width = w
                        height = h
                        break
                    }
                }
            }
        }

        // AT_MOST lets CardView measure smaller than these sizes but never larger.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
    }


}
