// Stand-ins for Glide's model-loader types under the R8 names app.util.AppUtils uses (Glide is not on the class
// path): q_2 ModelLoader and w_2 MultiModelLoaderFactory are loaders.DataFetcher and loaders.LoadRequest (the type
// arguments name the model and data classes); g_2 GlideUrl (a URL to load); r_2 ModelLoaderFactory (c(factories)
// builds its loader, h0() teardown); x_2 a merged ModelLoader built with a kind number: kind 1 is UrlLoader, a
// java.net.URL loaded as the GlideUrl of its address through the loader it wraps.
package xa

import com.bumptech.glide.load.data.e_2
import loaders.DataFetcher

@Suppress("unused")
typealias q_2<A, B> = DataFetcher

typealias w_2 = loaders.LoadRequest

class g_2(@JvmField val url: String)

interface r_2<A, B> {
    fun c(factories: w_2): q_2<A, B>

    fun h0()
}

class x_2(@JvmField val wrapped: DataFetcher, @JvmField val kind: Int) : DataFetcher {
    override fun fetcherFor(model: Any): e_2? = when (kind) {
        1 -> wrapped.fetcherFor(g_2(model.toString()))
        else -> error("x_2 kind $kind has no caller here")
    }
}
