package core

import com.google.gson.annotations.SerializedName
import config.JvmTypes

/**
 * The largest image side each tool uploads, from Remote Config. The tree names neither the keys nor the
 * defaults: both are chosen (the defaults are those of a config left unset).
 */
object RemoteConfig {
    @JvmStatic
    fun aiSkinConfig(): DimensionConfig = dimensions("AI_SKIN_CONFIG")

    @JvmStatic
    fun enhanceConfig(): EnhanceConfig = JvmTypes.get(EnhanceConfig::class.java, "ENHANCE_IMAGE_CONFIG") ?: EnhanceConfig()

    /** The upload size of the tools without a config of their own. */
    @JvmStatic
    fun maxUploadDimension(): Int = JvmTypes.get(Int::class.javaObjectType, "MAX_UPLOAD_DIMENSION") ?: 2048

    @JvmStatic
    fun animeConfig(): AnimeConfig = JvmTypes.get(AnimeConfig::class.java, "ANIME_CONFIG") ?: AnimeConfig()

    @JvmStatic
    fun restorationConfig(): DimensionConfig = dimensions("RESTORATION_CONFIG")

    /** Null when unset: restyle then uses maxUploadDimension. */
    @JvmStatic
    fun restyleConfig(): DimensionConfig? = JvmTypes.get(DimensionConfig::class.java, "RESTYLE_CONFIG")

    @JvmStatic
    fun skyWizardConfig(): DimensionConfig = dimensions("SKY_WIZARD_CONFIG")

    @JvmStatic
    fun removeBackgroundConfig(): DimensionConfig = dimensions("REMOVE_BACKGROUND_CONFIG")

    private fun dimensions(key: String) = JvmTypes.get(DimensionConfig::class.java, key) ?: DimensionConfig()
}

/** A tool's largest image side for free and for premium users. */
data class DimensionConfig(
    @SerializedName("free_dimension") val freeDimension: Int = 1280,
    @SerializedName("premium_dimension") val premiumDimension: Int = 2048,
)

/** Enhance's upload size and the largest image it takes, per tier; null values use the picker's defaults. */
data class EnhanceConfig(
    @SerializedName("standard_upload_image_size") val standardUploadImageSize: Int? = null,
    @SerializedName("premium_upload_image_size") val premiumUploadImageSize: Int? = null,
    @SerializedName("standard_max_supported_image_size") val standardMaxSupportedImageSize: Int? = null,
    @SerializedName("premium_max_supported_image_size") val premiumMaxSupportedImageSize: Int? = null,
)

/** Anime's largest image side (0 or less: the picker's 1280). */
data class AnimeConfig(
    @SerializedName("max_dimension") val maxDimension: Double = 0.0,
)
