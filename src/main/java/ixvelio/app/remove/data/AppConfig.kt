package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * App-wide switches from Remote Config. A null value means the switch is unset (off).
 */
data class AppConfig(
    @SerializedName("enable_water_mark")
    val enableWaterMark: Boolean?,
    /** Connect, read and write timeout of the app's HTTP clients; null means the 15 s default. */
    @SerializedName("request_timeout_in_second")
    val requestTimeoutInSecond: Long? = null,
)
