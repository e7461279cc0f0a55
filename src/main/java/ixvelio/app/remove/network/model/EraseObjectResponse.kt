package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The server's answer to an erase: the session, and the edited image (base64 PNG) with its mask. */
data class EraseObjectResponse(
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("result_session_id") val resultSessionId: String? = null,
    @SerializedName("edited_image") val editedImage: EditedImage? = null,
) {
    data class EditedImage(
        @SerializedName("image") val image: String? = null,
        @SerializedName("mask") val mask: String? = null,
        @SerializedName("image_id") val imageId: String? = null,
    )
}
