package app.video.slider

import android.graphics.Bitmap

/**
 * Takes a slider's preview image when it has loaded (SliderState.loadImages): [index] 0 is the primary image,
 * 1 the secondary one. A failed load (null) leaves the image unset.
 */
class ImageLoadCallback(val state: SliderState, val index: Int) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) return
        when (index) {
            0 -> state.primaryBitmap = bitmap
            else -> state.secondaryBitmap = bitmap
        }
    }
}
