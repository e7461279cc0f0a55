// Stand-in for Coil 2's coil.Coil under the R8-renamed name ClothItemModel gets the image loader by (Coil is
// Android-only, served as AARs): the app's loader (a9.q_2, as coil.Coil.imageLoader hands it out).
package app.images

import android.content.Context

object ImageLoaderProvider {
    @JvmStatic
    fun get(context: Context): a9.q_2 = coil.Coil.imageLoader(context)
}
