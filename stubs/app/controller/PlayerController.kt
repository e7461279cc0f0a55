// Stand-in for media3's R8-renamed MediaSessionImpl (androidx.media3.session) as a seek command reaches it: the
// session's player scheduler, which plays the media item at an index for a controller.
package app.controller

import app.common.PlaybackRequest

class PlayerController(@JvmField val scheduler: Scheduler) {
    /** Moves the player to a media item for a controller (seekToDefaultPosition(index); then play unless [paused]). */
    fun interface Scheduler {
        fun schedule(request: PlaybackRequest, mediaItemIndex: Int, paused: Boolean)
    }
}
