/*
 * Feeds each collage cell list to the canvas view through collector kind 1.
 */
package app.editor.collector

import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

suspend fun PhotoCollageActivity.collectCollageData() {
    viewModel.collageCells.collect(CollageStateCollector(this, 1))
}
