package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView

/** The magnifier shown while drawing: the part of the photo around the finger. */
class MiniMapImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    fun showArea(area: Bitmap?) {
        setImageBitmap(area)
        visibility = if (area != null) VISIBLE else GONE
    }
}
