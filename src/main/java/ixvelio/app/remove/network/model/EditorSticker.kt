package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** The editor's sticker catalogue: tabs, each with an icon and its sticker URLs. */
data class EditorSticker(
    @SerializedName("sticker_tab") val stickerTab: List<Tab>? = null
) {
    data class Tab(
        @SerializedName("icon_url") val iconUrl: String? = null,
        @SerializedName("stickers") val stickers: List<String> = emptyList()
    )
}
