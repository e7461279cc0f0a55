package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A canvas size in pixels: a template's (the collage renders its canvas at it when saved), or the one
 * picked on the resize screen.
 */
@Parcelize
data class AspectRatio(
    @SerializedName("width") val width: Int = 1080,
    @SerializedName("height") val height: Int = 1080,
) : Parcelable, java.io.Serializable
