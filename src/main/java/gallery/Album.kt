package gallery

/**
 * One album of the photo picker: a bucket of the device's photos, or all of them ([id] "").
 * [imageCount] is the number of photos in it.
 */
data class Album(
    val id: String,
    val name: String,
    val imageCount: Int,
)
