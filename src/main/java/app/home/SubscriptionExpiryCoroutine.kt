package app.home

import kotlinx.coroutines.delay

/**
 * When the stored subscription reaches its expiry, checks the purchases again, so an unrenewed
 * plan is dropped and a renewed one kept.
 */
suspend fun SubscriptionExpiryCoroutine(viewModel: PremiumViewModel, remainingMillis: Long) {
    delay(remainingMillis)
    viewModel.refreshAll()
}
