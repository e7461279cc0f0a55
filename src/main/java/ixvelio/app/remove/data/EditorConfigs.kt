package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/** Switches of on-device features, from Remote Config; a null value is unset (off). */
data class OneDeviceConfig(
    @SerializedName("text_detection")
    val textDetection: TextDetectionConfig? = null,
)

/** The on-device text detection that the editor's remove_text runs before a removal. */
data class TextDetectionConfig(
    @SerializedName("enable")
    val enable: Boolean? = null,
    /** The score above which an image counts as holding text; null means 0.5. */
    @SerializedName("accuracy")
    val accuracy: Float? = null,
)

/** The services whose use in the editor is counted against the daily limit; null limits none. */
data class UsageConfig(
    @SerializedName("limit_usage_services")
    val limitUsageServices: List<String>? = null,
)

/**
 * The AI assistant's switches (AI_SUGGESTION_CONFIG): the score a suggestion needs, whether its
 * tool opens by itself, and whether effects apply to the current image instead of the original.
 */
data class AiSuggestionConfig(
    @SerializedName("threshold")
    val threshold: Float? = null,
    @SerializedName("auto_open_tool")
    val autoOpenTool: Boolean? = null,
    @SerializedName("apply_effect_to_current_image")
    val applyEffectToCurrentImage: Boolean? = null,
)
