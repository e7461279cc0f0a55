/*
 * Suspends for the repository's max product count, which CollectCountCoroutine casts to Int.
 */
package app.home

object FetchSubscriptionCoroutine {
    suspend fun invoke(viewModel: PremiumViewModel): Any? {
        return viewModel.subscriptionRepository.getMaxProductCount()
    }
}
