package app.eraser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads both the demo (before) and result (after) images for a given index
 * and updates the UI state accordingly.
 */
class LoadBeforeAfterBitmaps(
    private val viewModel: EraserViewModel,
    private val index: Int
) {
    /**
     * The two images load one after the other, and state changes once; either image may be null if
     * its asset failed.
     */
    suspend fun run() {
        val beforeBitmap = withContext(Dispatchers.IO) {
            LoadDemoImage(viewModel.host, index).load()
        }
        val afterBitmap = withContext(Dispatchers.IO) {
            LoadResultImage(viewModel.host, index).load()
        }
        viewModel.state.update {
            it.copy(
                beforeImage = beforeBitmap,
                afterImage = afterBitmap
            )
        }
    }
}
