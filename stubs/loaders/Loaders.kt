// Stand-ins for Glide's model loaders (Glide is not on the class path), under the names app.lottie.TaggedHolder
// uses: DataFetcher a ModelLoader (fetcherFor gives the data fetcher of a model), LoadRequest the
// MultiModelLoaderFactory (build(model, data) the loader between two classes), DataFetcherFactory a
// ModelLoaderFactory, ModelLoaderHost UriLoader's LocalUriFetcherFactory, DirectLoader UriLoader, ResourceLoader
// (a resource id as its android.resource Uri, handed to the Uri loader).
package loaders

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.e_2

interface DataFetcher {
    fun fetcherFor(model: Any): e_2?
}

interface LoadRequest {
    fun build(model: Class<*>, data: Class<*>): DataFetcher
}

interface DataFetcherFactory {
    fun createLoader(factory: LoadRequest): DataFetcher
}

interface ModelLoaderHost {
    fun openStreamFetcher(uri: Uri): e_2
}

class DirectLoader(private val host: ModelLoaderHost) : DataFetcher {
    override fun fetcherFor(model: Any): e_2? = (model as? Uri)?.let { host.openStreamFetcher(it) }
}

class ResourceLoader(private val resources: Resources, private val uriLoader: DataFetcher) : DataFetcher {
    override fun fetcherFor(model: Any): e_2? {
        val id = model as? Int ?: return null
        val uri = try {
            Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id) + '/' +
                    resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id)
            )
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return uriLoader.fetcherFor(uri)
    }
}
