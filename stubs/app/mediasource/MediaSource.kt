// Stand-in for media3's R8-renamed MediaSource (androidx.media3.exoplayer.source): a source of media
// whose structure is its timeline (a placeholder of one window until the media is read).
package app.mediasource

import app.player.Timeline

open class MediaSource {
    open fun getTimeline(): Timeline = object : Timeline() {
        override fun getWindowCount(): Int = 1
    }
}
