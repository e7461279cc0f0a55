package app.home

/**
 * Recomputes the watermark flag whenever the stored subscription state changes, as the
 * watermark is shown to free users only (CollectSubscriptionCoroutine; app.startup's
 * DataStoreCollectorJob, whose MappingFlow hands the flag on untyped).
 */
class SubscriptionCollector(private val viewModel: PremiumViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(isSubscribed: Any?) {
        viewModel.updateWatermarkFlag()
    }
}
