package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * Observes the pendingResult flow and shows top messages.
 */
internal class TopMessageObserver(
    private val activity: MainEditorActivity
) {
    suspend operator fun invoke() = with(activity) {
        // A newer result cancels a showTopMessage call still running for the previous one.
        viewModel.pendingResult.collectLatest(::showTopMessage)
    }
}
