/*
 * Sends UI models to uiModelAction(activity) through collectLatest, so a newer model cancels
 * unfinished handling of the previous one.
 */
package removeobject

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

/**
 * Collects the latest values of [RemoveObjectViewModel.uiModelFlow].
 */
class RemoveObjectStateCollector(private val activity: RemoveObjectActivity) {
    suspend fun collect() {
        activity.viewModel.uiModelFlow.collectLatest(uiModelAction(activity))
    }
}
