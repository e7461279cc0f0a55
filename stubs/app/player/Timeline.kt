// Stand-in for media3's R8-renamed Timeline (androidx.media3.common): the windows of a media
// structure; a media source list offsets its sources by their window counts. EMPTY has none.
package app.player

abstract class Timeline {
    abstract fun getWindowCount(): Int

    companion object {
        @JvmField val EMPTY: Timeline = object : Timeline() {
            override fun getWindowCount(): Int = 0
        }
    }
}
