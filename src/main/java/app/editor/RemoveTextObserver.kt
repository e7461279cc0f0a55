package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * Observes the remove state and updates the text/wire removal views accordingly.
 */
internal class RemoveTextObserver(
    private val activity: MainEditorActivity
) {
    suspend operator fun invoke() = with(activity) {
        // collectLatest cancels an unfinished view update as soon as a newer remove state arrives.
        viewModel.removeState.collectLatest(::updateRemoveTextWireViews)
    }
}
