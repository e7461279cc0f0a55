package ixvelio.app.remove.network

import android.content.Context
import ixvelio.app.remove.R

/**
 * Where the app's server is. The system property [PROPERTY] (set by runs and tests that start a
 * stand-in server) wins over R.string.base_endpoint.
 */
object ApiEndpoint {
    const val PROPERTY = "ixvelio.base_endpoint"

    @JvmStatic
    fun baseUrl(context: Context): String =
        System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: context.getString(R.string.base_endpoint)
}
