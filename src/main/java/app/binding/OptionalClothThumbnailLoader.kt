package app.binding

import androidx.core.net.toUri
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.norvitra.data.ClothItem

/**
 * Loads the image of the optional cloth item; without an item the cached bitmap is cleared.
 */
class OptionalClothThumbnailLoader(
    private val viewModel: PassportExporter,
    private val clothItem: ClothItem?,
) {
    suspend fun run() {
        // Without an item the cached bitmap becomes null; an item whose imageUri is null still
        // calls decodeUriBitmap.
        viewModel.cachedBitmapFlow.update {
            clothItem?.let { item ->
                viewModel.repository.decodeUriBitmap(item.imageUri?.toUri())
            }
        }
    }
}
