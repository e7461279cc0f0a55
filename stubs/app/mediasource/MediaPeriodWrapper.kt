// Stand-in for media3's R8-renamed MaskingMediaPeriod (androidx.media3.exoplayer.source): a period of a playlist
// entry, known by its period id.
package app.mediasource

class MediaPeriodWrapper(@JvmField val periodId: MediaLoadData) : MediaPeriodKey
