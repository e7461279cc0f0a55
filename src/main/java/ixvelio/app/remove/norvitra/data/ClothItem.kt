package ixvelio.app.remove.norvitra.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A backdrop or a piece of clothing of the passport editor: [uri] the full image drawn on the photo,
 * [imageUrl] its thumbnail in the menus. [NONE] is the "no clothes" pick.
 */
@Parcelize
data class ClothItem(
    val id: String,
    val uri: String?,
    val imageUrl: String? = uri,
) : Parcelable {
    /** [uri] under the name the passport editor's picture loaders read. */
    val imageUri: String? get() = uri

    companion object {
        @JvmField
        val NONE = ClothItem("none", null)
    }
}
