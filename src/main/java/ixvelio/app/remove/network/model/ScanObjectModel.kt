package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** A scan request (app.billing.scanObjectRequest): the session to scan again, or else the photo's preview (base64 PNG). */
class ScanObjectModel {
    @SerializedName("session_id") var sessionId: String? = null
    @SerializedName("original_preview_image") var originalPreviewImage: String? = null
}
