// Stand-in for media3's R8-renamed MediaSource.MediaSourceCaller (androidx.media3.exoplayer.source), renamed
// into the app's package: the caller a playlist entry (TrackHolder) prepares, disables and releases its source
// with. As MediaSourceList's caller, a source's new timeline asks the list's owner for a playlist update.
package app.media.internal

import app.mediasource.MediaSource
import app.player.Timeline

class PremiumScreenMode(@JvmField val owner: PathBuilder) {
    fun onSourceInfoRefreshed(source: MediaSource, timeline: Timeline) {
        (owner.cutoutPath as? AnalyticsSession)?.onPlaylistUpdateRequested()
    }
}
