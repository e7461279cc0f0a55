package app.service

import app.media.MediaType
import com.google.gson.annotations.SerializedName

/** One service of the photo editor's services list (Remote Config): its id, the media it takes and whether it is on. */
data class ServiceConfig2(
    @SerializedName("id")
    val id: String,
    @SerializedName("media_type")
    val mediaType: MediaType = MediaType.PHOTO,
    @SerializedName("enabled")
    val enabled: Boolean = true,
)
