// Stand-in for Glide's Downsampler.DecodeCallbacks (R8-renamed ab.p_2; Glide is not on the class path): h0() is
// onObtainBounds, l0(bitmap, pool) onDecodeComplete. The merged class app.util.AppUtils names it with a type argument.
package ab

import android.graphics.Bitmap

interface p_2<T> {
    fun h0()

    fun l0(bitmap: Bitmap, source: ua.a_2)
}
