// Stand-in for media3's R8-renamed MediaLoadData (androidx.media3.exoplayer.source): what a load was for (its data
// type, track type and media times), handed on with a load event.
package app.loadinfo

class LoadErrorInfo(
    @JvmField val dataType: Int = 0,
    @JvmField val trackType: Int = -1,
    @JvmField val mediaStartTimeMs: Long = Long.MIN_VALUE + 1,
    @JvmField val mediaEndTimeMs: Long = Long.MIN_VALUE + 1,
)
