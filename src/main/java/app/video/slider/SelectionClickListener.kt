/*
 * Click handler that sets the view's selection mode from its fixed index: 0 picks ORIGIN, 1 picks
 * COMPARE, and any other index, negative ones included, picks RESULT.
 */
package app.video.slider

import android.view.View
import app.common.DialogCallback
import ixvelio.app.remove.screen.video.enhance.view.VideoEnhancerResultSelectionView
import app.video.slider.SliderOption as ComposeRenderer

class SelectionClickListener(
  val view: VideoEnhancerResultSelectionView,
  val index: Int
) : DialogCallback {

  override fun invoke(it: View) {
    when (index) {
      0 -> {
        view.setSelection(ComposeRenderer.ORIGIN)
      }

      1 -> {
        view.setSelection(ComposeRenderer.COMPARE)
      }

      else -> {
        view.setSelection(ComposeRenderer.RESULT)
      }
    }
  }

}
