package ixvelio.app.remove.data

/** The profile photo screen's choices: the backdrop colours ("#RRGGBB") and the photo's frame ratios. */
data class ProfilePhotoConfig(
    val colors: List<String>,
    val ratios: List<ProfilePhotoRatio>,
) {
    /** A frame ratio, [width]:[height]. */
    data class ProfilePhotoRatio(val width: Int, val height: Int)

    companion object {
        val DEFAULT = ProfilePhotoConfig(
            listOf("#FFFFFF", "#2196F3", "#F44336", "#9E9E9E"),
            listOf(ProfilePhotoRatio(1, 1), ProfilePhotoRatio(3, 4), ProfilePhotoRatio(35, 45)),
        )
    }
}
