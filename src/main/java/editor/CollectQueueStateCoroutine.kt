package editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Routes each queue state, null included, to handleResultCount, which shows or hides the blocking
 * view.
 */
suspend fun collectQueueState(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.editorViewModel.queueState.collectLatest {
        handleResultCount(fragment, it)
    }
}
