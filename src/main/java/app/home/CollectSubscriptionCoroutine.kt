package app.home

import app.util.createPreferenceFlows

suspend fun CollectSubscriptionCoroutine(viewModel: PremiumViewModel) {
    val q = createPreferenceFlows()
    val hot = iq.l1_2.k(q)
    // Each preference value is forwarded to SubscriptionCollector for viewModel.
    iq.l1_2.h(hot, SubscriptionCollector(viewModel, null))
}
