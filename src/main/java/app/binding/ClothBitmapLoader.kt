package app.binding

import androidx.core.net.toUri
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.norvitra.data.ClothItem

/**
 * Loads the cloth item's image into the preview bitmap.
 */
class ClothBitmapLoader(
    private val viewModel: PassportExporter,
    private val clothItem: ClothItem,
) {
    /**
     * A null imageUri is passed on to decodeUriBitmap as a null Uri.
     */
    suspend fun run() {
        viewModel.previewBitmapFlow.update {
            viewModel.repository.decodeUriBitmap(clothItem.imageUri?.toUri())
        }
    }
}
