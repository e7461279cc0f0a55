// Stand-in for media3's R8-renamed ExoPlayerImpl (androidx.media3.exoplayer), for the listener relay
// that reads its current metadata (state) when it notifies a listener.
package app.media.internal

class PlayerOwner {
    @JvmField var state: Any? = null
}
