package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The server's wire (or text) scan of a photo: its erase session, whether any was found and the mask's URL. */
data class WireSuggestion(
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("found") val found: Boolean = false,
    @SerializedName("path") val path: String? = null,
)
