/*
 * Hides a template card's progress view once its thumbnail request ends, and also swaps in the
 * placeholder image when index is 0.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import androidx.core.view.isVisible
import coil.request.ImageRequest
import ixvelio.app.remove.R

// Index 0 handles a failed thumbnail load, any other index a successful one.
class TemplateItemLoadCallback(val self: TemplateItemView2, val index: Int) : (ImageRequest, Any) -> Unit {
    /**
     * Neither request nor result is read; index alone picks the branch.
     */
    override fun invoke(request: ImageRequest, result: Any) {
        when (index) {
            0 -> {
                self.binding.imageThumbnail.setImageResource(R.drawable.ic_image_place_holder)
                self.binding.progress.isVisible = false
            }
            else -> {
                self.binding.progress.isVisible = false
            }
        }
    }
}
