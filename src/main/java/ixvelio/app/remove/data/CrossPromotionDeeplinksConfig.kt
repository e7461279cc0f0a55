package ixvelio.app.remove.data

/**
 * Remote Config CROSS_PROMOTION_CONFIG: links into the partner apps, per feature (home's "fit_room" card
 * opens the deferred deep link of the entry whose feature matches). JSON names are the field names.
 */
data class CrossPromotionDeeplinksConfig(
    val deepLinks: List<DeepLink>? = null,
) {
    data class DeepLink(
        val feature: String? = null,
        val deferredDeepLink: String? = null,
    )
}
