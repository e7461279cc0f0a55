// Stand-in for Coil 2's coil.Coil (Coil is Android-only, served as AARs): the app's image loader.
package coil

import android.content.Context

object Coil {
    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = context.imageLoader
}
