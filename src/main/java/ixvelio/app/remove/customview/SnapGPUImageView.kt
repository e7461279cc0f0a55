package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * The app's photo view that shows an image through a GPUImage filter (AI skin's photo, the video editor's preview),
 * written from its callers (StateCallbackAdapter's AI skin case: setFilter; SliderChangeListener: requestRender).
 * It renders through the GPUImage stand-in (on the CPU) and shows the filtered copy.
 */
class SnapGPUImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private val gpuImage = GPUImage(context)
    private var source: Bitmap? = null

    /** The image as last rendered through the filter (the source while none is set). */
    var renderedBitmap: Bitmap? = null
        private set

    /** Shows [bitmap] through the current filter. */
    fun setImage(bitmap: Bitmap?) {
        source = bitmap
        requestRender()
    }

    fun setFilter(filter: GPUImageFilter) {
        gpuImage.setFilter(filter)
        requestRender()
    }

    /** Renders the image again through the filter (after the filter's settings changed). */
    fun requestRender() {
        renderedBitmap = source?.let { gpuImage.getBitmapWithFilterApplied(it) }
        setImageBitmap(renderedBitmap)
    }

    /** Shows the source image as it is (compare) or the rendered one. */
    fun showOriginal(original: Boolean) {
        setImageBitmap(if (original) source else renderedBitmap)
    }
}
