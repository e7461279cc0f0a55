package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The server's answer to a scan: the session, the objects found and the ones it suggests removing. */
data class ScanObjectResponse(
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("objects") val objects: List<DetectObjectModel>? = null,
    @SerializedName("suggest_object_ids") val suggestObjectIds: List<String>? = null,
)
