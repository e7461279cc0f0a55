package app.editor

import state.ResultState as AlbumFilter
import state.Ready as Cleared
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * Picker event dispatcher: on Cleared waits for the session job to finish, then forwards every event to the controller.
 */
internal class ScreenEventHandler(
    private val activity: MainEditorActivity
) {
    suspend operator fun invoke(event: AlbumFilter) = with(activity) {
        // A null sessionJob means Cleared is forwarded at once, with no wait.
        if (event is Cleared) viewModel.sessionJob?.join()
        pickerController.onEvent(event)
    }
}
