/*
 * Click handler bound to one BeforeAfterVideoSlider and an action code. Code 0 toggles playback,
 * code 1 passes the clicked view to BeforeAfterVideoSlider.updateVolume, and any other code also
 * toggles playback.
 */
package app.video.slider

import android.view.View

import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

/** Universal click listener that routes to the correct BeforeAfterVideoSlider method */
class BeforeAfterSliderClickListener(
    private val slider: BeforeAfterVideoSlider,
    private val action: Int,
) : (View) -> Unit {

    companion object {
        private const val ACTION_PLAY_PAUSE = 0
        private const val ACTION_FULLSCREEN = 1
    }

    override fun invoke(p1: View) {
        val view = p1 as View
        when (action) {
            ACTION_PLAY_PAUSE -> slider.togglePlayback()
            ACTION_FULLSCREEN -> BeforeAfterVideoSlider.updateVolume(slider, view)
            else -> slider.togglePlayback()
        }
    }
}
