// Stand-in for media3's R8-renamed MaskingMediaSource (androidx.media3.exoplayer.source): wraps a
// playlist entry's source and exposes its timeline through a masking timeline (wrapped is the source's).
package app.mediasource

import app.player.Timeline

class SourceWrapper(@JvmField val source: MediaSource, @JvmField val useLazyPreparation: Boolean) : MediaSource() {
    class MaskingTimeline(@JvmField val wrapped: Timeline) : Timeline() {
        override fun getWindowCount(): Int = wrapped.getWindowCount()
    }

    @JvmField val timeline = MaskingTimeline(source.getTimeline())

    override fun getTimeline(): Timeline = timeline
}
