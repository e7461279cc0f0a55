// Stand-in for media3's R8-renamed Player.PositionInfo (androidx.media3.common): where playback was or is (the
// media item's index, the position in it) on either side of a position discontinuity.
package app.player

class ReleaseHandler @JvmOverloads constructor(
    @JvmField val mediaItemIndex: Int = 0,
    @JvmField val positionMs: Long = 0,
)
