// Stand-ins for media3 player internals under R8 names in app.media.internal, as TaskRunnable kinds 18 and 19 read
// them: MediaSessionHolder holds a player (SessionPlayer: its current media item, its listeners and its analytics
// collector). SessionListeners.sendEvent hands an event to each listener; PlaybackRunnable is the media item changed
// event (PlayerListener.onMediaItemChanged); MediaCallback a callback whose monitor a posted call waits for;
// EventCollector makes an analytics event time for a media period and hands an event to its analytics listeners.
// No media3 player is built here through these, so no such call is posted.
package app.media.internal

import android.os.SystemClock
import app.classifier.Invoker
import app.metrics.MediaLoadState
import app.player.MediaItemRef
import app.player.PlayerListener
import java.util.concurrent.CopyOnWriteArrayList

class MediaSessionHolder(@JvmField val player: SessionPlayer)

class SessionPlayer {
    @JvmField var currentMediaItem: MediaItemRef? = null
    @JvmField val listeners = SessionListeners()
    @JvmField val eventCollector = EventCollector()
}

class SessionListeners {
    @JvmField val listeners = CopyOnWriteArrayList<Any?>()

    fun sendEvent(eventFlag: Int, event: Invoker) {
        for (listener in listeners) event.invoke(listener)
    }
}

class PlaybackRunnable(@JvmField val mediaItem: MediaItemRef?) : Invoker {
    override fun invoke(listener: Any?) {
        (listener as? PlayerListener)?.onMediaItemChanged(mediaItem, 0)
    }
}

class MediaCallback

class EventCollector {
    /** The playing state the collector reads its current media period from. */
    class MediaState {
        @JvmField var loadData: Any? = null
    }

    @JvmField val mediaState = MediaState()

    fun createEventContext(periodId: y5.w_2?): MediaLoadState {
        val timeline = j5.x0_2()
        return MediaLoadState(SystemClock.elapsedRealtime(), timeline, 0, periodId, 0, timeline, 0, periodId, 0, 0)
    }

    /** Hands [event] to the analytics listeners: none is registered here. */
    fun dispatchEvent(eventTime: MediaLoadState, eventFlag: Int, event: Any) = Unit
}
