package graphic

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A bitmap put on the main editor's photo as a movable object (BitmapApplyAction): its picture
 * ([objectView]) inset by a margin inside the frame, the bitmap it shows, and the scale that maps
 * the bitmap's width onto the object's square when it was added.
 */
class BitmapObjectView(context: Context) : FrameLayout(context) {
    val objectView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    var bitmap: Bitmap? = null
    var initialBitmapScale: Float = 1f
        private set

    init {
        val margin = (12 * resources.displayMetrics.density).toInt()
        addView(objectView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { setMargins(margin, margin, margin, margin) })
    }

    fun setInitialBitmapScale(scale: Float) {
        initialBitmapScale = scale
    }
}
