package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * One object the server found in the photo (auto AI): its mask id, what it is, where it is
 * (left, top, right, bottom in the photo's pixels) and a base64 PNG mask of it the photo's size.
 */
data class DetectObjectModel(
    @SerializedName("mask_id") val maskId: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("box") val box: List<Int>? = null,
    @SerializedName("mask") var mask: String? = null,
) {
    @Transient
    var isSelected: Boolean = false

    val requiredMaskId: String get() = maskId.orEmpty()
}
