package app.lambdas

import android.view.View
import app.models.items.ClothItemView
import backdrop.BackdropItemView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Image-request listeners merged into one class, picked by [kind]. Kind 21: a passport editor tile's
 * picture (ClothItemModel) loaded or failed, so the tile's spinner goes. Kind 16: a backdrop tile's picture
 * (BackdropItemViewModel) loaded or failed, so its placeholder goes.
 */
class IndexedCallback(private val target: Any, private val kind: Int) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = done()

    override fun onError(request: ImageRequest, result: ErrorResult) = done()

    private fun done() {
        when (kind) {
            21 -> (target as ClothItemView).binding.progressBar.visibility = View.GONE
            16 -> (target as BackdropItemView).kind.placeholder.visibility = View.GONE
        }
    }
}
