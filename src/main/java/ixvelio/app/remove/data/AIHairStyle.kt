package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/** One AI hairstyle, as the server lists them (ApiService.getHairStyles): its id and name, whether it is Pro. */
data class AIHairStyle(
    @SerializedName("style_id") val styleId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("is_premium") val isPremium: Boolean? = null,
    @SerializedName("is_preset_preview_available") val isPresetPreviewAvailable: Boolean? = null,
)
