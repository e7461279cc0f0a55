/*
 * Collects the view model's editorState and hands each emitted value to the activity's updateUi,
 * suspending while the collection runs.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import ixvelio.app.remove.screen.editor.MainEditorActivity

class ActivityUiObserver(private val activity: MainEditorActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.editorState.collect(activity::updateUi)
    }
}
