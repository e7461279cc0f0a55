/*
 * Passes each undo/redo state to updateUndoRedo, cancelling an unfinished call when a newer one
 * arrives.
 */
package app.editor.collector

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

suspend fun PhotoCollageActivity.collectUndoRedo() {
    viewModel.undoRedoState.asStateFlow().collectLatest(this::updateUndoRedo)
}
