/*
 * Starts loading the given URI into the fragment's crop view without blocking the caller.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.net.Uri

internal fun SetCropImageUri(
  fragment: CropImageFragment,
  uri: Uri
) {
  fragment.binding.cropImageView.setImageUriAsync(uri)
}
