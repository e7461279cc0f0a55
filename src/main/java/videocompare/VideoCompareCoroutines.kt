package videocompare

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.video.slider.runSliderAnimation
import app.video.slider.runScrollRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

/** What the video slider tells its host (the slider's listener; nothing is sent through it). */
interface BeforeAfterListener

/** Loads the result video into the slider's result player once the slider is laid out (app.video.slider.runScrollRange). */
class AfterVideoLoadCoroutine(
    private val slider: BeforeAfterVideoSlider,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runScrollRange(slider, uri)
}

/** Moves the progress slider with the playing player (runSliderAnimation). */
class SliderProgressCoroutine(
    private val player: ExoPlayer,
    private val slider: BeforeAfterVideoSlider,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runSliderAnimation(player, slider)
}

/** After a zoom update, once the new size is laid out, the result clip follows the divider again. */
class ZoomSyncCoroutine(
    private val slider: BeforeAfterVideoSlider,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        BeforeAfterVideoSlider.refreshResult(slider)
    }
}
