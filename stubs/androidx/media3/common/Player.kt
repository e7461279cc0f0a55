// Stand-in for androidx.media3:media3-common (Android-only AAR): Player, its Listener and the
// playback states the app listens to, and MediaItem (a uri to play).
package androidx.media3.common

import android.net.Uri

interface Player {
    interface Listener {
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPlayerError(error: PlaybackException) {}
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }
}

/** A player's failure to read its media. */
class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause)

/** What a player plays: here just its uri. */
class MediaItem private constructor(val uri: Uri) {
    companion object {
        @JvmStatic fun fromUri(uri: Uri): MediaItem = MediaItem(uri)
        @JvmStatic fun fromUri(uri: String): MediaItem = MediaItem(Uri.parse(uri))
    }
}
