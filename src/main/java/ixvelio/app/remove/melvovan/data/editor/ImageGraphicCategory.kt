package ixvelio.app.remove.melvovan.data.editor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A category of graphics or backgrounds to insert: its id, its sample image's path, its name and the sample's size. */
@Parcelize
data class ImageGraphicCategory(
    @SerializedName("id") val id: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("name") val name: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
) : Parcelable
