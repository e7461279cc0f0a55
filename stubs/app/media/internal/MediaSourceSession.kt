// Stand-ins for media3's R8-renamed analytics collector parts (app.media.internal) as DispatchRunnable kind 18 reads
// them: MediaSourceSession (the collector) with its loader (state: the player it listens to, a PurchaseStateHolder;
// builder: its MediaPeriodQueueTracker, QueueTracker: the queue (sources), the playing (current) and reading
// (pending) periods, the player's current period (timeline), its scratch Period (factory); update(timeline) keeps the
// player's timeline for the queue's periods). PurchaseStateHolder: the player, currentState() its current timeline.
// No media3 player is built here through these, so no queue update is posted.
package app.media.internal

import app.mediasource.MediaLoadData

class MediaSourceSession(@JvmField val loader: Loader) {
    class Loader {
        @JvmField var state: Any? = null
        @JvmField val builder = QueueTracker()
    }
}

class QueueTracker {
    @JvmField var sources: List<MediaLoadData> = emptyList()
    @JvmField var current: MediaLoadData? = null
    @JvmField var pending: MediaLoadData? = null
    @JvmField var timeline: MediaLoadData? = null
    @JvmField val factory: Any = Any()

    /** The player's timeline the queue's periods belong to. */
    @JvmField var periodTimelines: Any? = null

    fun update(timeline: Any?) {
        periodTimelines = timeline
    }
}

fun interface PurchaseStateHolder {
    fun currentState(): Any?
}
