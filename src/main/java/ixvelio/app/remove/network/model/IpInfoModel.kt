package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The server's answer to the IP lookup; the app keeps only the country code. */
data class IpInfoModel(
    @SerializedName("country") val country: String? = null
)
