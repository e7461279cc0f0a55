package editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Triggers the fragment's toast handling on each toast state emission without passing the value
 * on.
 */
suspend fun collectToastState(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.editorViewModel.toastState.collectLatest {
        fragment.handleToast()
    }
}
