package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The server's retouched picture (api/retouch/v1/image): a base64 PNG. */
data class RetouchResponse(
    @SerializedName("image") val image: String? = null,
)
