// Stand-ins for Coil's bitmap and request helpers under R8-renamed names (imageutil): Bitmaps.configs the bitmap
// configs Coil may decode to; SizePolicy.allowInexact(request) Coil's allowInexactSize (a request shown in a view
// may take an image within a pixel of the view's size).
package imageutil

import android.graphics.Bitmap
import coil.request.ImageRequest

object Bitmaps {
    @JvmField
    val configs: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGB_565, Bitmap.Config.HARDWARE)
}

object SizePolicy {
    @JvmStatic
    fun allowInexact(request: ImageRequest): Boolean = request.target != null
}
