// Stand-in for media3's R8-renamed MediaPeriod (androidx.media3.exoplayer.source): a period a source created.
package app.mediasource

interface MediaPeriodKey
