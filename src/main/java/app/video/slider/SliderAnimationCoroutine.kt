/*
 * Keeps zoomSlider in step with playback by checking the player every 20 ms, for up to 100000
 * rounds, and moving the slider only while it plays.
 */
package app.video.slider


import kotlinx.coroutines.delay

import androidx.media3.exoplayer.ExoPlayer

import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

internal suspend fun runSliderAnimation(
    sourcePlayer: ExoPlayer,
    sliderView: BeforeAfterVideoSlider
) {
    repeat(100000) {
            delay(20)
            sourcePlayer.takeIf { it.isPlaying }
                ?.let { exoPlayer ->
                    val playerImpl = exoPlayer
                    // The value is position over duration, scaled by valueTo: 5000 ms of 20000 ms
                    // with valueTo 100 gives 25. Any result outside valueFrom..valueTo is skipped,
                    // including NaN from a zero duration.
                    val targetProgress =
                        (playerImpl.currentPosition / playerImpl.duration.toFloat()) * sliderView.binding.zoomSlider.valueTo
                    if (targetProgress in
                        sliderView.binding.zoomSlider.valueFrom..sliderView.binding.zoomSlider.valueTo
                    ) {
                        sliderView.binding.zoomSlider.value = targetProgress
                    }
                }
    }
}
