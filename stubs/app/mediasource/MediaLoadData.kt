// Stand-in for media3's R8-renamed MediaSource.MediaPeriodId (androidx.media3.exoplayer.source): the period (uid
// and window sequence number) a load event belongs to.
package app.mediasource

class MediaLoadData(@JvmField val periodUid: Any?, @JvmField val windowSequenceNumber: Long = -1)
