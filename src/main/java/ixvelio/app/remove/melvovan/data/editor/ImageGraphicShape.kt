package ixvelio.app.remove.melvovan.data.editor

import com.google.gson.annotations.SerializedName

/** A background shape served for the collage and cut-out screens (fields read so far: category). */
data class ImageGraphicShape(
    @SerializedName("category") val category: String? = null
)
