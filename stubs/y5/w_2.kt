// Stand-in for media3's R8-renamed MediaSource.MediaPeriodId (androidx.media3.exoplayer.source): the
// period an analytics event belongs to, compared by its period uid.
package y5

data class w_2(@JvmField val periodUid: Any)
