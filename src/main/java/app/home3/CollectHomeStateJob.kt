/*
 * Feeds each distinct Boolean from the preference flows to a LoadingStateCoroutine on the view
 * model, and collectLatest cancels the previous handler when a new value arrives.
 */
package app.home3

import ix.createPreferenceFlows
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectHomeStateJob(private val viewModel: HomeViewModel) {
    suspend fun run() = createPreferenceFlows().distinctUntilChanged()
        .collectLatest(LoadingStateCoroutine(viewModel, null) as suspend (Boolean) -> Unit)
}
