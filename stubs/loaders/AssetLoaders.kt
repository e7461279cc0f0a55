// Stand-ins for more of Glide's model loaders (Glide is not on the class path), beside Loaders.kt: under the names
// app.sntp.SntpHolder uses, Loader is a ModelLoader (DataFetcher), LoaderRegistry the MultiModelLoaderFactory
// (LoadRequest), LoaderFactory a ModelLoaderFactory (DataFetcherFactory), UriFetcherFactory UriLoader's
// LocalUriFetcherFactory (ModelLoaderHost), UriModelLoader UriLoader (DirectLoader); AssetFetcherFactory
// AssetUriLoader's fetcher factory; DefaultUriLoader.INSTANCE UnitModelLoader (the model is its own data, which
// these stream-only fetchers can't carry, so it gives none); ResourceUriLoader a merged loader: kind 0
// AssetUriLoader (a file:///android_asset/ Uri opened through its factory), or the ResourceLoader of a resources
// and a Uri loader.
package loaders

import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.e_2

typealias Loader = DataFetcher

typealias LoaderRegistry = LoadRequest

typealias LoaderFactory = DataFetcherFactory

typealias UriFetcherFactory = ModelLoaderHost

typealias UriModelLoader = DirectLoader

interface AssetFetcherFactory {
    fun buildAssetFetcher(manager: AssetManager, path: String): e_2
}

class DefaultUriLoader private constructor() : DataFetcher {
    override fun fetcherFor(model: Any): e_2? = null

    companion object {
        @JvmField
        val INSTANCE = DefaultUriLoader()
    }
}

class ResourceUriLoader private constructor(
    private val kind: Int,
    private val assets: AssetManager?,
    private val assetFactory: AssetFetcherFactory?,
    private val resourceLoader: ResourceLoader?,
) : DataFetcher {
    constructor(kind: Int, assets: AssetManager, factory: AssetFetcherFactory) : this(kind, assets, factory, null)

    constructor(resources: Resources, uriLoader: DataFetcher) : this(1, null, null, ResourceLoader(resources, uriLoader))

    override fun fetcherFor(model: Any): e_2? {
        if (resourceLoader != null) return resourceLoader.fetcherFor(model)
        val uri = model as? Uri ?: return null
        val segments = uri.pathSegments
        if (uri.scheme != ContentResolver.SCHEME_FILE || segments.isEmpty() || segments[0] != "android_asset") return null
        return assetFactory!!.buildAssetFetcher(assets!!, uri.path!!.substring("/android_asset/".length))
    }
}
