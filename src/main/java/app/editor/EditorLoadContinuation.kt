/*
 * Runs LoadDataSuspend through InstrumentUtils.fetchOnIo. On success it marks the view model
 * initialized, sets the LUT items, then asks the featureFlags service to fetch registration state
 * and save the filters.
 */
package app.editor

import app.instrument.InstrumentUtils
import app.ui.state2.IdleState
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

class EditorLoadContinuation(private val viewModel: EditorViewModel) {
    suspend fun invokeSuspend() {
        val editorService = viewModel.featureFlags
        when (val result = InstrumentUtils.fetchOnIo { LoadDataSuspend(viewModel)() }) {
            is CustomResult.Success -> {
                viewModel.initialized = true
                viewModel.setLutItems(result.data)
                editorService.service.fetchRegistrationState()
                editorService.service.saveLutFilters(result.data)
            }

            is CustomResult.Error -> {
                // The error is handled only when no LUT items are held yet, so a failed reload
                // keeps the earlier list.
                if (viewModel.editorState.value.lutItems.isEmpty()) {
                    viewModel.handleError(result)
                }
            }
        }
        // Runs after either branch, so the loading message is reset to IdleState on success and on
        // error.
        viewModel.loadingMessage.update { IdleState.INSTANCE }
    }
}
