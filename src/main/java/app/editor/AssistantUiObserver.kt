/*
 * Pushes each tool group the view model emits into the activity's assistant UI.
 */
package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * Observes assistant UI state for the editor.
 */
internal class AssistantUiObserver(
    private val activity: MainEditorActivity
) {
    suspend operator fun invoke() = with(activity) {
        // collectLatest cancels a still-running update once a newer group arrives.
        viewModel.toolGroup.collectLatest(::updateAssistantUi)
    }
}
