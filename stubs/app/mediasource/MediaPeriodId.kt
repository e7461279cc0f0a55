// Stand-in for media3's R8-renamed LoadEventInfo (androidx.media3.exoplayer.source): one load's uri, times and
// bytes.
package app.mediasource

import android.net.Uri

class MediaPeriodId(
    @JvmField val uri: Uri? = null,
    @JvmField val elapsedRealtimeMs: Long = 0,
    @JvmField val loadDurationMs: Long = 0,
    @JvmField val bytesLoaded: Long = 0,
)
