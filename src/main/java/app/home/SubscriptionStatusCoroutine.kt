package app.home

import app.editor.collector.TemplateMergeFunction

suspend fun SubscriptionStatusCoroutine(viewModel: PremiumViewModel) {
    val e = viewModel.subscriptionRepository.purchases
    val listenerE = iq.y0_2(e, 0)
    val f = viewModel.subscriptionRepository.productDetails
    val listenerF = iq.y0_2(f, 0)
    val mergeFunction = TemplateMergeFunction(3, null, 1)
    val combined = iq.c1_2(listenerE, listenerF, mergeFunction)
    // onSubscriptionStatus receives purchases and product details together, merged by
    // TemplateMergeFunction.
    iq.l1_2.h(combined, viewModel::onSubscriptionStatus)
}
