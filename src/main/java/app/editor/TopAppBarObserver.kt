package app.editor

import kotlinx.coroutines.flow.collect
import ixvelio.app.remove.screen.editor.MainEditorActivity

class TopAppBarObserver(private val activity: MainEditorActivity) {

    /**
     * This suspends while collecting, and each undoRedoState emission updates the top bar.
     */
    suspend fun observe() {
        activity.viewModel.undoRedoState.collect(activity::updateTopAppBar)
    }
}
