package editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Redraws the photo on each primary state emission; the emitted value is ignored, only its arrival
 * matters.
 */
suspend fun collectPrimaryState(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.removeBgViewModel.primaryState.collectLatest {
        fragment.drawPhoto()
    }
}
