package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * One AI art style the user can pick (aiart's Category and AnimeMediaResult hold it), as the server lists them
 * (ApiService.getAnimeStyles): its id, name and thumbnail, whether it is a Pro style, whether Pro previews of it
 * can be shown to free users (with the previews), and the try-on item it opens, if any.
 */
data class AnimeEffect(
    @SerializedName("style_id") val styleId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("is_premium") val isPremium: Boolean = false,
    @SerializedName("is_preset_preview_available") val isPresetPreviewAvailable: Boolean? = null,
    @SerializedName("pro_preset_previews") val proPresetPreviews: List<PresetPreview>? = null,
    @SerializedName("try_on_data") val tryOnData: TryOnData? = null,
) {
    /** A before/after pair shown for a Pro style. */
    data class PresetPreview(
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("result_url") val resultUrl: String? = null,
    )

    /** The try-on app's item for this style. */
    data class TryOnData(@SerializedName("id") val id: String = "")
}
