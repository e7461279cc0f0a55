package media

/** A bucket of the device's media (a folder such as Camera or Screenshots); a null [id] lists all. */
data class MediaAlbum(
    val id: String?,
    val name: String,
)
