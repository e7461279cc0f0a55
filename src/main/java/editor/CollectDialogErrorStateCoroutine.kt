package editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Passes every dialog error state from removeBgViewModel to the fragment's error handler.
 */
suspend fun collectDialogErrorState(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.removeBgViewModel.dialogErrorState.collectLatest {
        fragment.handleError(it)
    }
}
