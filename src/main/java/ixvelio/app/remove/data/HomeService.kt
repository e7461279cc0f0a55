package ixvelio.app.remove.data

/**
 * The Remote Config value HOME_USECASES_CONFIG: home's sections and the use-case cards in each.
 * JSON names are the field names. Everything the loader may do without is nullable.
 */
data class HomeService(
    val services: List<Service>?,
) {
    /**
     * A home section. titleIdName names a string resource, used before the plain title; gridCol
     * and ratio lay out its cards; an id containing "banner_ads" marks an ad section.
     */
    data class Service(
        val id: String,
        val titleIdName: String?,
        val title: String?,
        val items: List<UseCase>?,
        val gridCol: String?,
        val ratio: String?,
        val badge: String?,
    )

    /** One card: the service it opens (id), its texts and images, and the link a tap opens. */
    data class UseCase(
        val id: String,
        val titleIdName: String?,
        val title: String?,
        val showTitle: Boolean?,
        val imageUrl: String?,
        val gifUrl: String?,
        val proIcon: Boolean?,
        val deepLink: String?,
    )
}
