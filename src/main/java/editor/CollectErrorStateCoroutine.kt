package editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Passes every error state from editorViewModel to the same handleError that dialog errors use.
 */
suspend fun collectErrorState(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.editorViewModel.errorState.collectLatest {
        fragment.handleError(it)
    }
}
