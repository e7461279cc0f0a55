package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * The daily limit of each limited feature, from Remote Config. A null limit means the feature is
 * not limited.
 */
data class DailyLimitUsageConfig(
    @SerializedName("editor_preview")
    val editorPreview: Int?,
    @SerializedName("enhance_video")
    val enhanceVideo: Int?,
) {
    /** The limit of a feature by its command name; null for a feature without one. */
    fun getCounter(command: String): Int? = when (command) {
        "editor_preview" -> editorPreview
        "enhance_video" -> enhanceVideo
        else -> null
    }
}
