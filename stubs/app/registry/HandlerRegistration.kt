// Stand-in for media3's R8-renamed DrmSessionEventListener.EventDispatcher.ListenerAndHandler
// (androidx.media3.exoplayer.drm): a listener and the handler its DRM events are posted on.
package app.registry

import android.os.Handler

class HandlerRegistration {
    @JvmField var handler: Handler? = null
    @JvmField var listener: Any? = null
}
