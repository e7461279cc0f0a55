/*
 * Forwards every adjustment the view model emits to an AdjustMenuCollector bound to the activity's
 * adjust menu view.
 */
package app.editor

import app.editor.collector.AdjustMenuCollector
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.editor.MainEditorActivity

class MenuAdjustCollector(private val activity: MainEditorActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = AdjustMenuCollector(activity.binding.menuView.menuAdjust)
        // collect suspends for as long as the flow emits, so invoke returns only when collection
        // ends or is cancelled.
        activity.viewModel.adjustmentStore.adjustments.collect(collector)
    }
}
