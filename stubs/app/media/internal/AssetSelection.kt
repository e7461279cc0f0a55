// Stand-in for media3's R8-renamed MediaSourceInfoHolder (androidx.media3.exoplayer): a playlist
// entry's uid and its current timeline.
package app.media.internal

import app.player.Timeline

interface AssetSelection {
    fun getUid(): Any
    fun getTimeline(): Timeline
}
