// Stand-in for GPUImage for Android (jp.co.cyberagent.android:gpuimage, an Android-only AAR that renders
// with OpenGL ES): renders a bitmap through the set filter on the CPU (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class GPUImage(val context: Context) {
    private var filter: GPUImageFilter = GPUImageFilter()

    fun setFilter(filter: GPUImageFilter) {
        this.filter = filter
    }

    /** A copy of [bitmap] through the filter; [recycle] recycles the source. A null bitmap throws, as GPUImage's does. */
    fun getBitmapWithFilterApplied(bitmap: Bitmap?, recycle: Boolean): Bitmap? {
        if (bitmap == null) throw NullPointerException("bitmap is null")
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        filter.applyTo(pixels, w, h)
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        if (recycle) bitmap.recycle()
        return out
    }

    fun getBitmapWithFilterApplied(bitmap: Bitmap?): Bitmap? = getBitmapWithFilterApplied(bitmap, false)

    fun deleteImage() {}
}
