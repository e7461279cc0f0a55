/*
 * Click handler that acts on a trimmer view by its fixed index: 0 and 1 both toggle playback, 2
 * toggles volume with the clicked view, and any other index hides the tooltip.
 */
package app.video.slider

import android.view.View
import androidx.core.view.isVisible
import app.common.DialogCallback
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView

class TrimmerClickListener(
  val trimmer: VideoTrimmerView,
  val index: Int,
) : DialogCallback {

  override fun invoke(it: View) {
    when (index) {
      0 -> {
        trimmer.togglePlayback()
      }

      1 -> {
        trimmer.togglePlayback()
      }

      2 -> {
        VideoTrimmerView.toggleVolume(trimmer, it)
      }

      else -> {
        trimmer.binding.layoutToolTip.isVisible = false
      }
    }
  }
}
