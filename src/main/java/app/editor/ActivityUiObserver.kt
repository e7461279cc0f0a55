package app.editor

import kotlinx.coroutines.flow.collect
import ixvelio.app.remove.screen.editor.MainEditorActivity

class ActivityUiObserver(private val activity: MainEditorActivity) {

    /**
     * This suspends while collecting and passes every editorState emission to updateUi.
     */
    suspend fun observe() {
        activity.viewModel.editorState.collect(activity::updateUi)
    }
}
