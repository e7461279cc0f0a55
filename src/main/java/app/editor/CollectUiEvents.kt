package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * Collects picker events and routes each one through ScreenEventHandler.
 */
internal class CollectUiEvents(
    private val activity: MainEditorActivity
) {
    suspend operator fun invoke() = with(activity) {
        // A new event cancels the previous handler, even one waiting on sessionJob.join().
        viewModel.pickerDelegate.getState()
            .collectLatest { event -> ScreenEventHandler(this).invoke(event) }
    }
}
