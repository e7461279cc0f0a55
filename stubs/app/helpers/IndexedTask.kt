// Stand-in for an R8-merged task class of the AdColony SDK (app.helpers.IndexedTask): kind 20 hands a custom message
// from an ad page (its type and text) to the app's custom message listener for that type (AdController's registry c),
// on the main thread. No ad page runs here, and the app registers no listener, so none is ever told.
package app.helpers

import app.melvovan.compose.SharedHelpers

class IndexedTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val flag: Boolean,
) : Runnable {
    override fun run() {
        if (kind == 20) {
            val listener = SharedHelpers.getAdsManager().o().c[first as String]
            @Suppress("UNCHECKED_CAST")
            (listener as? (String, String?) -> Unit)?.invoke(first, second as String?)
        }
    }
}
