/*
 * Loads the max product count on the IO dispatcher and stores it in counterFlow. A null or non-Int
 * result fails the cast, and the compareAndSet loop retries until the write lands.
 */
package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CollectCountCoroutine(viewModel: PremiumViewModel) {
    val value = withContext(Dispatchers.IO) {
        FetchSubscriptionCoroutine.invoke(viewModel)
    } as Int
    val flow = viewModel.counterFlow
    while (true) {
        val current = flow.value as Int
        val property1 = Integer.valueOf(value)
        if (flow.compareAndSet(current, property1)) break
    }
}
