package app.lambdas

import android.view.View
import app.models.items.ClothItemView
import coil.request.ImageRequest

/**
 * Image-request listeners merged into one class, picked by [kind]. Kind 21: a passport editor tile's
 * picture (ClothItemModel) loaded or failed, so the tile's spinner goes.
 */
class IndexedCallback(private val target: Any, private val kind: Int) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest) = done()

    override fun onError(request: ImageRequest) = done()

    private fun done() {
        when (kind) {
            21 -> (target as ClothItemView).binding.progressBar.visibility = View.GONE
        }
    }
}
