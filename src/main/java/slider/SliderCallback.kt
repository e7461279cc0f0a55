package slider

import androidx.media3.common.Player
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

/** The video slider's player listener: playing starts/stops the progress, ready shows the video, the end rewinds. */
class SliderCallback(
    private val slider: BeforeAfterVideoSlider,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) = BeforeAfterVideoSlider.onPlayingChanged(slider, isPlaying)

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> BeforeAfterVideoSlider.onVideoLoaded(slider)
            Player.STATE_ENDED -> BeforeAfterVideoSlider.onPlaybackEnded(slider)
        }
    }
}
