/*
 * The action code decides how target is cast. Code 0 forwards progress to a
 * BeforeAfterVideoSlider; any other code treats target as a CurtainController and clips its image.
 * A target that does not match its action throws ClassCastException. Only progress changes do any
 * work.
 */
package app.video.slider

import android.graphics.Rect
import android.widget.SeekBar

import compare.CurtainController

import kotlinx.coroutines.CoroutineScope

import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

/** Universal listener that handles seek bar changes with various actions */
class SeekBarChangeListener(
    private val target: CoroutineScope,
    private val action: Int
) : SeekBar.OnSeekBarChangeListener {

    companion object {
        private const val ACTION_COMPARISON = 0
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (action) {
            ACTION_COMPARISON -> {
                val target = this@SeekBarChangeListener.target as BeforeAfterVideoSlider
                // applyResult runs before updateSliderPosition, and both receive the raw progress.
                BeforeAfterVideoSlider.applyResult(target, progress)
                target.updateSliderPosition(progress)
            }

            else -> {
                val target = this@SeekBarChangeListener.target as CurtainController
                val scaledProgress = target.scaleProgress(progress)
                val clipBounds =
                    Rect()
                // If the image reference has been cleared, the rect stays empty and no clip is
                // set, but the listener is still notified.
                target.imageViewRef.get()?.getDrawingRect(clipBounds)
                val newClipBounds = Rect(clipBounds)
                // The left edge moves with the scaled progress out of 10000: width 1000 and scaled
                // 2500 give left 750, so only the right quarter stays visible. Multiplying before
                // dividing keeps the integer result precise.
                newClipBounds.left = clipBounds.width() * (10000 - scaledProgress) / 10000
                target.imageViewRef.get()?.clipBounds = newClipBounds
                target.listener.onProgressChanged(progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // No action needed
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // No action needed
    }
}
