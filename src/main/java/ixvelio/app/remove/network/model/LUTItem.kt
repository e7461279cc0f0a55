package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * One LUT colour filter of the editor's filter menu (FilterState holds the applied one): its look-up
 * table image (lutUrl), its thumbnail, the category it is listed under, whether it needs premium and
 * whether its strength can be adjusted. A divider item (isDivider) ends a category in the list.
 */
data class LUTItem(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("category") val category: String = "",
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("lut_url") val lutUrl: String? = null,
    @SerializedName("premium") val premium: Boolean = false,
    @SerializedName("adjustable") val adjustable: Boolean = true,
    val isDivider: Boolean = false,
) {
    fun canAdjust(): Boolean = adjustable && !isDivider
}

/** Builds the divider that closes a category of the filter list. */
object LUTItemFactory {
    @JvmStatic
    fun createDividerItem(category: String): LUTItem = LUTItem(id = "divider_$category", category = category, isDivider = true)
}
