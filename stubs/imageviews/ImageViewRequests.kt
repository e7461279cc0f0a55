// Stand-in for Coil's per-view request manager (ViewTargetRequestManager): forView(view) the view's manager,
// currentRequest the request it shows, clear() forgets it.
package imageviews

import android.widget.ImageView
import java.util.WeakHashMap

class ImageViewRequests private constructor() {
    @JvmField @Volatile var currentRequest: Any? = null

    fun clear() {
        currentRequest = null
    }

    companion object {
        private val managers = WeakHashMap<ImageView, ImageViewRequests>()

        @JvmStatic
        fun forView(view: ImageView): ImageViewRequests = synchronized(managers) {
            managers.getOrPut(view) { ImageViewRequests() }
        }
    }
}
