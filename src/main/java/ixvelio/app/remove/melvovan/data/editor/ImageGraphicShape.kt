package ixvelio.app.remove.melvovan.data.editor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A background shape served for the collage and cut-out screens (fields read so far: category). */
@Parcelize
data class ImageGraphicShape(
    @SerializedName("category") val category: String? = null
) : Parcelable
