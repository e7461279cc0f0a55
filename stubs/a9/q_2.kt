// Stand-ins for Coil's R8-renamed image-loader types (Coil 2 is Android-only, served as AARs):
// q_2 is ImageLoader, h_2 its Builder, c_2 the ComponentRegistry, i_2 ImageLoaderFactory.
package a9

import android.content.Context
import coil.request.DefaultRequestOptions
import options.LoaderOptions

/** ImageLoaderFactory: the Application hands out the app's image loader. */
interface i_2 {
    fun a(): q_2
}

/** ComponentRegistry: interceptors, mappers, keyers, fetcher factories and decoder factories. */
class c_2(
    @JvmField val a: List<Any>,
    @JvmField val b: List<Any>,
    @JvmField val c: List<Any>,
    @JvmField val d: List<Any>,
    @JvmField val e: List<Any>,
)

/** The loader keeps the request defaults and options it was built with. */
class q_2(
    @JvmField val context: Context,
    @JvmField val components: c_2,
    @JvmField val defaults: DefaultRequestOptions = DefaultRequestOptions(),
    @JvmField val options: LoaderOptions = LoaderOptions(),
)

class h_2(context: Context) {
    private val context = context.applicationContext ?: context
    @JvmField var h = c_2(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    @JvmField var defaults = DefaultRequestOptions()
    @JvmField var options = LoaderOptions()

    /** build */
    fun b() = q_2(context, h, defaults, options)
}
