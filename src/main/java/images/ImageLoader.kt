package images

import android.content.Context
import ixvelio.app.remove.network.ApiEndpoint

/** Where the app's server is, for URLs built by hand (TemplateCategoriesViewModel). */
object ImageLoader {
    /** The server's base URL, ending in "/". */
    @JvmStatic
    fun resolveBaseUrl(context: Context): String = ApiEndpoint.baseUrl(context).let { if (it.endsWith("/")) it else "$it/" }
}
