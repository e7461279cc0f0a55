package app.video.slider

import androidx.core.app.r0

import kotlinx.coroutines.delay

import app.media.internal.c0_2
import app.media.internal.o_2

import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

internal suspend fun runSliderAnimation(
    sourcePlayer: o_2,
    sliderView: BeforeAfterVideoSlider
) {
    // Bounded loop: 100000 iterations at 20 ms is about 2000 seconds, after which it returns.
    repeat(100000) {
            delay(20)
            (sourcePlayer as r0).takeIf { it.y0() }
                ?.let { exoPlayer ->
                    val playerImpl = exoPlayer as c0_2
                    val targetProgress =
                        (playerImpl.R0() / playerImpl.W0().toFloat()) * sliderView.binding.zoomSlider.valueTo
                    // Setting a Slider value outside valueFrom..valueTo throws, so such values,
                    // including a NaN from a zero W0(), are skipped.
                    if (targetProgress in
                        sliderView.binding.zoomSlider.valueFrom..sliderView.binding.zoomSlider.valueTo
                    ) {
                        sliderView.binding.zoomSlider.value = targetProgress
                    }
                }
    }
}
