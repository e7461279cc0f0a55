/*
 * Decodes the bitmap at path through the view model's bitmapHandler and shows it in the fragment's
 * BeforeAfterImageSlider.
 */
package app.restore

import app.shared.loadIntoSlider
import ixvelio.app.remove.customview.BeforeAfterImageSlider

class SetPathCoroutine(
    private val fragment: RestorationResultFragment,
    private val path: String
) {
    operator fun invoke() {
        // This throws when the fragment's view has been destroyed.
        val binder = fragment.binding ?: throw IllegalArgumentException("Required value was null.")
        val slider = binder.target as BeforeAfterImageSlider
        val viewModel = fragment.viewModel
        val sharedHelper = viewModel.bitmapHandler
        loadIntoSlider(fragment, slider, sharedHelper.decodeBitmap(path))
    }
}
