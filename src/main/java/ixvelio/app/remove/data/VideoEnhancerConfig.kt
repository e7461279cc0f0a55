package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/** Remote Config of the video enhancer (key VIDEO_ENHANCER_CONFIG, names chosen). Null values are unset. */
data class VideoEnhancerConfig(
    /** Longest trim in seconds for free users (15 when unset). */
    @SerializedName("free_max_duration") val freeMaxDuration: Int? = null,
    /** Longest trim in seconds for pro users (15 when unset). */
    @SerializedName("pro_max_duration") val proMaxDuration: Int? = null,
    /** How many launches show free users the duration tooltip (3 when unset). */
    @SerializedName("time_show_tooltip") val timeShowTooltip: Int? = null,
    /** Seconds between task status checks (10 when unset). */
    @SerializedName("task_check_interval") val taskCheckInterval: Int? = null,
    /** Status checks before a task is given up (100 when unset). */
    @SerializedName("task_check_repeat_time") val taskCheckRepeatTime: Int? = null,
    /** Whether videos above 1080p are refused. */
    @SerializedName("limit_resolution") val limitResolution: Boolean? = null,
)
