// Stand-in for media3's R8-renamed PlaybackStatsListener (androidx.media3.exoplayer.analytics): an
// AnalyticsListener that keeps, per playback session, the summed load time (h) and load count (g); b
// names the session of a media period (one id per period, made on first use, as
// DefaultPlaybackSessionManager does). v is the listener's discontinuity reason field.
package app.metrics

import j5.x0_2
import java.util.UUID
import y5.w_2

class j : b_2 {
    class Sessions {
        private val ids = HashMap<w_2, String>()

        fun c(timeline: x0_2?, mediaPeriodId: w_2): String =
            synchronized(ids) { ids.getOrPut(mediaPeriodId) { UUID.randomUUID().toString() } }
    }

    @JvmField val b = Sessions()
    @JvmField val g = HashMap<String, Long>()
    @JvmField val h = HashMap<String, Long>()
    @JvmField var v = 0
}
