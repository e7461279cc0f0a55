/*
 * Loads each image URI emitted by the view model into the fragment's crop view.
 */
package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ObserveImageUri(
  fragment: CropImageFragment
) {
  fragment.viewModel.imageUri.collectLatest { uri ->
    SetCropImageUri(
      fragment,
      uri
    )
  }
}
