package app.eraser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Attempts to save image and shows a "saved" notification/label.
 * Note: the message is shown only when the save result is a success.
 */
class ShowSavedMessageAction(private val viewModel: EraserViewModel) {
    suspend fun run() {
        // Saving runs on the IO dispatcher, and the message is shown only if it succeeds.
        val result = withContext(Dispatchers.IO) {
            SaveImageAction(viewModel).run()
        }
        if (result.isSuccess) {
            viewModel.state.update { it.copy(showSavedMessage = true) }
        }
    }
}
