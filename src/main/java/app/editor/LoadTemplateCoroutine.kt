/*
 * Feeds every value of the view model's loading flow, wrapped by StateFlowAdapter, to a
 * ButtonConfig; collectLatest cancels unfinished handling when a newer value arrives.
 */
package app.editor

import app.flow.StateFlowAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoadTemplateCoroutine(
    val viewModel: EditorViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val it = viewModel._isLoading
        StateFlowAdapter(it, 3).collectLatest(ButtonConfig(viewModel))
    }
}
