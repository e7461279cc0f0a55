// Stand-in for media3's R8-renamed PlaylistTimeline (androidx.media3.exoplayer), renamed into the app's package:
// the playlist's sources one after the other, each source's windows at its offset.
package app.media.internal

import app.mediasource.ShuffleOrder
import app.player.Timeline

class SourceTimeline(sources: List<*>, @JvmField val shuffleOrder: ShuffleOrder) : Timeline() {
    private val infos = sources.map { it as MediaSourceInfo }

    override fun getWindowCount(): Int = infos.sumOf { it.getTimeline().getWindowCount() }

    /** The source whose windows hold [windowIndex]. */
    fun sourceAt(windowIndex: Int): MediaSourceInfo? =
        infos.lastOrNull { it.offset <= windowIndex }?.takeIf { windowIndex < getWindowCount() }
}
