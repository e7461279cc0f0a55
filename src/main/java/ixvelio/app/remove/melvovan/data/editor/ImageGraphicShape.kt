package ixvelio.app.remove.melvovan.data.editor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A background shape served for the collage and cut-out screens: its category and its image's URL. */
@Parcelize
data class ImageGraphicShape(
    @SerializedName("category") val category: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("thumbnail") val thumbnailPath: String? = null,
    /** The image's size in pixels (AppHelpers.createImageMenuItem sizes the new layer by it). */
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
) : Parcelable {
    /** The image's URL at a size to fill [width] x [height] (the server scales it by the query). */
    fun getResizePath(width: Int, height: Int): String = "$url?width=$width&height=$height"

    /** The last part of the image's path (its file name), as the sheet's events name it. */
    val lastPath: String? get() = url?.substringAfterLast('/')
}
