/*
 * Waits for the slider's horizontal scroll range to become nonzero, then loads the uri into the
 * result player and restarts the slider's zoom sync job. If the range never appears, it reports a
 * ScrollRangeException and returns.
 */
package app.video.slider

import android.net.Uri

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.helpers.AppHelpers
import videocompare.ZoomSyncCoroutine

import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

internal suspend fun runScrollRange(
    slider: BeforeAfterVideoSlider,
    uri: Uri
) {
    val maxRetries = 3
    var retries = 0

    // Retry until the scroll range becomes available
    while (retries < maxRetries) {
        // The delay comes before each check, so a success takes at least 1 s. Because break skips
        // the increment, retries reaches 3 only after three zero readings.
        delay(1000)
        if (BeforeAfterVideoSlider.horizontalScrollRange(slider) != 0) break
        retries++
    }

    if (retries == maxRetries) {
        val exception = ScrollRangeException(
            "Unable to calculate horizontal scroll range"
        )
        kx.c_2.a.f(exception)
        slider.listener
        return
    }

    val thumbnailStrip = BeforeAfterVideoSlider.playerManagerOf(slider)
    AppHelpers.setImageUri(thumbnailStrip.resultPlayer, uri)
    // The earlier job is cancelled before the new one is stored, so the job being replaced does
    // not keep running alongside it.
    slider.overscrollJob?.cancel(null)
    slider.overscrollJob =
        slider.launch {
            ZoomSyncCoroutine(slider, null)(this)
        }
}
