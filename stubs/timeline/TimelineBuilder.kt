// Stand-in for media3's R8-renamed MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue (timeline): the media
// period the player is at in the queue. The player here (PurchaseStateHolder) tells no position within the queue, so
// it is the playing period.
package timeline

import app.mediasource.MediaLoadData

object TimelineBuilder {
    @JvmStatic
    fun create(player: Any, queue: List<MediaLoadData>, playing: MediaLoadData?, period: Any): MediaLoadData? = playing
}
