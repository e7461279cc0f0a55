/*
 * Passes each editor state to updateUi, cancelling an unfinished call when a newer state arrives.
 */
package app.editor.collector

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

suspend fun PhotoCollageActivity.collectUi() {
    viewModel.editorState.asStateFlow().collectLatest(this::updateUi)
}
