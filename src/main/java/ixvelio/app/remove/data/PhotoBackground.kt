package ixvelio.app.remove.data

/** A photo offered as a background: its image and its thumbnail. */
data class PhotoBackground(
    val url: String?,
    val thumbnailUrl: String?,
) {
    /** A photo added by the user to a category (ClickDispatcher kind 8): its category, id, image, thumbnail, pro and custom flags. */
    constructor(category: String?, id: String, url: String?, thumbnailUrl: String?, isPro: Boolean, isCustom: Boolean) : this(url, thumbnailUrl)
}
