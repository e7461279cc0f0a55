package ixvelio.app.remove.data

/** A photo offered as a background: its image and its thumbnail. */
data class PhotoBackground(
    val url: String?,
    val thumbnailUrl: String?,
)
