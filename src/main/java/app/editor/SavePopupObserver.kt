/*
 * Collects the view model's saveState and hands each emitted value to the activity's
 * showSaveDonePopupIfNeeded, suspending for as long as the collection continues.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import ixvelio.app.remove.screen.editor.MainEditorActivity

class SavePopupObserver(private val activity: MainEditorActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.saveState.collect(activity::showSaveDonePopupIfNeeded)
    }
}
