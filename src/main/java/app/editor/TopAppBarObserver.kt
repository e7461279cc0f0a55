/*
 * Collects the view model's undoRedoState and passes each emitted value to the activity's
 * updateTopAppBar, suspending while the collection runs.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import ixvelio.app.remove.screen.editor.MainEditorActivity

class TopAppBarObserver(private val activity: MainEditorActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.undoRedoState.collect(activity::updateTopAppBar)
    }
}
