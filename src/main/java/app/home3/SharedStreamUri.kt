package app.home3

import android.content.Intent
import android.net.Uri

/**
 * The image another app shared into this one (the intent's EXTRA_STREAM), or null. The body is
 * app.compose.ScreenHelpers.sharedStreamUri's (that file is an R8 grab-bag kept out of the build): a failure
 * while reading the extras is logged and gives null.
 */
fun sharedStreamUri(intent: Intent): Uri? {
    var uri: Uri? = null
    try {
        val extras = intent.extras
        if (extras != null) {
            uri = extras.getParcelable<Uri>(Intent.EXTRA_STREAM)
        }
    } catch (e: Exception) {
        kx.c_2.a.f(e)
    }
    return uri
}
