package editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Pushes each UI model from editorViewModel into updateUi, the newest value replacing an
 * unfinished update.
 */
suspend fun collectUiModel(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.editorViewModel.uiModelFlow.collectLatest {
        fragment.updateUi(it)
    }
}
