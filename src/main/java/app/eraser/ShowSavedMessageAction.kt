package app.eraser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Attempts to save image and shows a "saved" notification/label.
 * Note: the state update does NOT re-check the save result.
 */
class ShowSavedMessageAction(private val viewModel: EraserViewModel) {
    suspend fun run() {
        // Saving runs on the IO dispatcher, and the message is shown only after it returns.
        withContext(Dispatchers.IO) {
            SaveImageAction(viewModel).run()
        }
        viewModel.state.update { it.copy(showSavedMessage = true) }
    }
}
