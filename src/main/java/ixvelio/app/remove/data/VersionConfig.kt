package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * The version check from Remote Config: whether this version must be updated (isForceUpdate) or
 * a newer one may be offered (isNewUpdate), with the popup's title, message and update url; null
 * texts fall back to the app's own.
 */
data class VersionConfig(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("is_force_update")
    val isForceUpdate: Boolean? = null,
    @SerializedName("is_new_update")
    val isNewUpdate: Boolean? = null,
)
