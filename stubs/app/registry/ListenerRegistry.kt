// Stand-in for media3's R8-renamed DrmSessionEventListener.EventDispatcher (androidx.media3.exoplayer.drm): the
// listeners of a source's DRM events, each with its handler.
package app.registry

import java.util.concurrent.CopyOnWriteArrayList

class ListenerRegistry {
    @JvmField val entries = CopyOnWriteArrayList<HandlerRegistration>()

    fun remove(listener: Any?) {
        entries.removeAll { it.listener === listener }
    }
}
