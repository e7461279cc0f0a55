package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Styles offered by the restyle service; the assistant takes the first style's id, the restyle screen lists them by name. */
data class RestyleStyles(
    @SerializedName("styles") val styles: List<Style>? = null
) {
    data class Style(
        @SerializedName("style_id") val styleId: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    )
}
