package editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Calls premiumResult whenever the secondary state emits; the value itself is never read, so
 * emissions act as signals.
 */
suspend fun collectSecondaryState(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.editorViewModel.secondaryState.collectLatest {
        fragment.premiumResult()
    }
}
