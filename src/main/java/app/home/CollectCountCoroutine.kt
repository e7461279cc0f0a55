package app.home

suspend fun CollectCountCoroutine(viewModel: PremiumViewModel) {
    // Throws ClassCastException if the fetch yields anything but an Int.
    val value = fq.i0_2.J(fq.r0.c) {
        FetchSubscriptionCoroutine.invoke(viewModel)
    } as Int
    val flow = viewModel.counterFlow
    while (true) {
        val current = flow.value as Int
        val property1 = Integer.valueOf(value)
        if (flow.j(current, property1)) break
    }
}
