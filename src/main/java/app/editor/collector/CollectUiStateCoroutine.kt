/*
 * Feeds lutItems values to the bottom menu through collector kind 0.
 */
package app.editor.collector

import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

suspend fun PhotoCollageActivity.collectUiState() {
    viewModel.lutItems.collect(CollageStateCollector(this, 0))
}
