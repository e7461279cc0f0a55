/*
 * Applies one crop state to the fragment. It updates the ratio list, then shows or hides loading
 * once the view is started. When both image and mask URLs are present, it asks the
 * background-removal view model to reprocess them and leaves the crop screen.
 */
package ixvelio.app.remove.screen.removebg.crop

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope

internal fun RatioStateCollector(
  fragment: CropImageFragment,
  scope: CoroutineScope,
  state: CropState
) {
  fragment.ratioController.value.setRatios(state.ratios)
  state.progress?.let {
    // A message resource of 0 is passed on as null.
    val messageRes = it.messageRes.takeIf { res -> res != 0 }
    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      fragment.showLoading(messageRes)
    }
  } ?: fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
    fragment.hideLoading()
  }
  if (state.imageUrl != null && state.maskUrl != null) {
    fragment.removeBgViewModel.value.processImage(
      state.imageUrl,
      state.textA.orEmpty(),
      state.maskUrl,
      state.textB.orEmpty(),
      state.categoryId,
      force = true
    )
    fragment.findNavController()
      .navigateUp()
  }
}
