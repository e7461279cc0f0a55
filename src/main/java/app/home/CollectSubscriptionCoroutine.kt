/*
 * Feeds each changed value from createPreferenceFlows to SubscriptionCollector. collectLatest
 * cancels unfinished handling when a newer value arrives.
 */
package app.home

import ix.createPreferenceFlows
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun CollectSubscriptionCoroutine(viewModel: PremiumViewModel) {
    val q = createPreferenceFlows()
    val hot = q.distinctUntilChanged()
    hot.collectLatest(SubscriptionCollector(viewModel))
}
