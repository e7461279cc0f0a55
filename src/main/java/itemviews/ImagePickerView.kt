package itemviews

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import coil.load

/** A square cell of the photo picker's grid: a photo, or the camera / loading tile. */
class ImagePickerView(context: Context) : ImageView(context) {

    init {
        scaleType = ScaleType.CENTER_CROP
        setBackgroundColor(0xFFF3F3F4.toInt())
    }

    fun setImageUri(uri: Uri?) {
        setImageDrawable(null)
        if (uri != null) load(uri)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val side = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(side, side)
    }
}
