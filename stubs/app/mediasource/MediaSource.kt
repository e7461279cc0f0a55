// Stand-in for media3's R8-renamed MediaSource (androidx.media3.exoplayer.source): a source of media whose structure
// is its timeline (a placeholder of one window until the media is read). As BaseMediaSource it keeps its event
// dispatchers (eventDispatcher, listenerRegistry) and the callers it was prepared for: prepare tells the caller
// the timeline, disable/release drop it; the source is released when no caller is left.
package app.mediasource

import androidx.compose.foundation.lazy.layout.k1_2
import app.media.internal.PremiumScreenMode
import app.metrics.LoaderConfig
import app.player.Timeline
import app.registry.ListenerRegistry
import app.renderer.RendererCapabilities

open class MediaSource {
    open fun getTimeline(): Timeline = object : Timeline() {
        override fun getWindowCount(): Int = 1
    }

    @JvmField val eventDispatcher = k1_2()
    @JvmField val listenerRegistry = ListenerRegistry()

    private val callers = ArrayList<PremiumScreenMode>()
    private val enabledCallers = HashSet<PremiumScreenMode>()
    private val periods = ArrayList<MediaPeriodKey>()
    var playerId: LoaderConfig? = null
        private set

    /** Prepares the source for [caller]; the caller hears the source's timeline at once. */
    fun prepare(caller: PremiumScreenMode, transferListener: RendererCapabilities?, playerId: LoaderConfig?) {
        this.playerId = playerId
        callers += caller
        enabledCallers += caller
        caller.onSourceInfoRefreshed(this, getTimeline())
    }

    fun enable(caller: PremiumScreenMode) {
        enabledCallers += caller
    }

    fun disable(caller: PremiumScreenMode) {
        enabledCallers -= caller
    }

    fun release(caller: PremiumScreenMode) {
        callers -= caller
        enabledCallers -= caller
        if (callers.isEmpty()) periods.clear()
    }

    val isPrepared: Boolean get() = callers.isNotEmpty()

    fun createPeriod(id: MediaLoadData): MediaPeriodKey = MediaPeriodWrapper(id).also { periods += it }

    fun releasePeriod(period: MediaPeriodKey) {
        periods -= period
    }

    fun removeEventListener(listener: Any?) {
        eventDispatcher.d.removeAll { it is HandlerListener && it.listener === listener }
    }

    fun removeRegistration(listener: Any?) = listenerRegistry.remove(listener)
}
