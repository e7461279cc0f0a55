package app.renralix

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaAsset

/**
 * Loads the thumbnail of an asset off the main thread.
 */
class SelectedItemProcessor(val viewModel: AssetThumbnailPainter) {

    /**
     * Content resolver thumbnail loading blocks, so it runs on the IO dispatcher rather than the
     * caller's thread.
     */
    suspend fun process(item: MediaAsset): ThumbnailResult = withContext(Dispatchers.IO) {
        ThumbnailLoader(viewModel = viewModel, item = item).load()
    }
}
