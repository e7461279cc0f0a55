package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** Styles offered by the restyle service; the app takes the first style's id. */
data class RestyleStyles(
    @SerializedName("styles") val styles: List<Style>? = null
) {
    data class Style(@SerializedName("style_id") val styleId: String? = null)
}
