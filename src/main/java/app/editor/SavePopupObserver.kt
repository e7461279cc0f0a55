package app.editor

import kotlinx.coroutines.flow.collect
import ixvelio.app.remove.screen.editor.MainEditorActivity

class SavePopupObserver(private val activity: MainEditorActivity) {

    /**
     * Each toolbarState emission goes to the activity, which decides whether the popup shows.
     */
    suspend fun observe() {
        activity.viewModel.toolbarState.collect(activity::showSaveDonePopupIfNeeded)
    }
}
