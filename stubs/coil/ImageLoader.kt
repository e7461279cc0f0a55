// Stand-in for Coil 2's coil.ImageLoader and Context.imageLoader (Coil is Android-only, served as AARs): the
// loader is the app's a9.q_2 (Coil's R8 name for it), which the Application hands out (a9.i_2).
package coil

import android.content.Context

typealias ImageLoader = a9.q_2

val Context.imageLoader: ImageLoader
    get() = (applicationContext as a9.i_2).a()
