/*
 * Handles the two crop-screen buttons, chosen by `type`. A type of 0 launches a crop of the view's
 * current crop rectangle in the view model's scope. Any other type navigates up. Each branch logs
 * its own analytics event with an empty bundle.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.launch

class CropButtonClickListener(
  private val fragment: CropImageFragment,
  private val type: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> {
        val cropRect = fragment.binding.cropImageView.cropRect
        val viewModel = fragment.viewModel
        // The crop runs asynchronously, so the "done" event is logged before the crop has
        // finished.
        viewModel.viewModelScope.launch {
          viewModel.cropImage(cropRect = cropRect)
        }
        val bundle = Bundle()
        Firebase.analytics.logEvent("REMOVEBG_RESULT_CROP_CLICK_DONE", bundle)
      }

      else -> {
        fragment.findNavController().navigateUp()
        val bundle = Bundle()
        Firebase.analytics.logEvent("REMOVEBG_RESULT_CROP_CLICK_CLOSE", bundle)
      }
    }
  }
}
