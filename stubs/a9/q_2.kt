// Stand-ins for Coil's R8-renamed image-loader types (Coil 2 is Android-only, served as AARs):
// q_2 is ImageLoader, h_2 its Builder, c_2 the ComponentRegistry, i_2 ImageLoaderFactory.
package a9

import coil.show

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
) {
    /** The keyers (each a Pair of the keyer and the data class it keys). */
    val keyers: List<Any> get() = c
}

/** The loader keeps the request defaults and options it was built with. */
class q_2(
    @JvmField val context: Context,
    @JvmField val components: c_2,
    @JvmField val defaults: DefaultRequestOptions = DefaultRequestOptions(),
    @JvmField val options: LoaderOptions = LoaderOptions(),
) {
    /** The loader's memory cache: none (this loader decodes each request afresh). */
    @JvmField
    val memoryCacheLazy: Lazy<Any?> = lazyOf(null)

    /** Decodes the request's data (a Uri, URL, File or path) as a bitmap, off the main thread. */
    suspend fun execute(request: coil.request.ImageRequest): coil.request.ImageResult =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            try {
                val data = request.data
                val stream = when {
                    data is String && (data.startsWith("http://") || data.startsWith("https://")) -> java.net.URL(data).openStream()
                    data is android.net.Uri && data.scheme.orEmpty().startsWith("http") -> java.net.URL(data.toString()).openStream()
                    data is android.net.Uri -> request.context.contentResolver.openInputStream(data)
                    data is java.io.File -> data.inputStream()
                    data is String -> java.io.File(data).inputStream()
                    else -> null
                }
                val bitmap = stream?.use { android.graphics.BitmapFactory.decodeStream(it) }
                    ?: throw java.io.IOException("can't decode $data")
                coil.request.SuccessResult(android.graphics.drawable.BitmapDrawable(request.context.resources, bitmap), request)
            } catch (e: Exception) {
                coil.request.ErrorResult(null, request, e)
            }
        }

    /** Shows the request's image in its target view (coil.load), the placeholder until then, the error drawable if it fails; tells the request's listener. */
    fun enqueue(request: coil.request.ImageRequest): coil.Disposable? = request.target?.show(request)
}

class h_2(context: Context) {
    private val context = context.applicationContext ?: context
    @JvmField var h = c_2(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    @JvmField var defaults = DefaultRequestOptions()
    @JvmField var options = LoaderOptions()

    /** build */
    fun b() = q_2(context, h, defaults, options)
}
