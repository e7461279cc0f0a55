package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * App-wide switches from Remote Config. A null value means the switch is unset (off).
 */
data class AppConfig(
    @SerializedName("enable_water_mark")
    val enableWaterMark: Boolean?,
    /** Home's video enhancer always asks for a new video instead of opening unfinished tasks. */
    @SerializedName("always_pick_new_video")
    val alwaysPickNewVideo: Boolean? = null,
    /** The newest version on the store, named in the update popup. */
    @SerializedName("latest_app_version")
    val latestAppVersion: String? = null,
)
