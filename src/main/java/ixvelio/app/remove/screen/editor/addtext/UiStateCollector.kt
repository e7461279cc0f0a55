/*
 * Passes every UI state the view model emits to the activity's updateUi until cancelled.
 */
package ixvelio.app.remove.screen.editor.addtext

import kotlinx.coroutines.flow.collectLatest

class UiStateCollector(private val activity: EditorTextInputActivity) {
    suspend fun run() {
        activity.viewModel.uiState.collectLatest(activity::updateUi)
    }
}
