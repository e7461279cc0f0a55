package app.home

/**
 * Recomputes the watermark flag whenever the stored subscription state changes, as the
 * watermark is shown to free users only.
 */
class SubscriptionCollector(private val viewModel: PremiumViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isSubscribed: Boolean) {
        viewModel.updateWatermarkFlag()
    }
}
