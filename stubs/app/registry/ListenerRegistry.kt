// Stand-in for media3's R8-renamed DrmSessionEventListener.EventDispatcher (androidx.media3.exoplayer.drm): the
// listeners of a source's DRM events, each with its handler; eventId its window index and payload its media period
// (what a posted DRM event hands its listener, DispatchRunnable kind 21).
package app.registry

import java.util.concurrent.CopyOnWriteArrayList

class ListenerRegistry {
    @JvmField val entries = CopyOnWriteArrayList<HandlerRegistration>()
    @JvmField var eventId = 0
    @JvmField var payload: Any? = null

    fun remove(listener: Any?) {
        entries.removeAll { it.listener === listener }
    }
}
