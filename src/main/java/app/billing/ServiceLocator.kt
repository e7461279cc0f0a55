package app.billing

import ix.isWatermarkEnabled as watermarkPreference

/**
 * The media a limited service takes (the daily-limit popup's "media_type": "photo" or "video"), and
 * whether saved photos get the watermark (the "enable_watermark" preference).
 */
enum class ServiceLocator(val value: String) {
    PHOTO("photo"),
    VIDEO("video");

    companion object {
        @JvmStatic
        fun fromValue(value: String): ServiceLocator? = entries.firstOrNull { it.value == value }

        @JvmStatic
        fun isWatermarkEnabled(): Boolean = watermarkPreference
    }
}
