package ixvelio.app.remove.melvovan.data.template

import com.google.gson.annotations.SerializedName

/**
 * One element of a template: for a collage, the frame a photo fills — its [image]'s size and its [position]
 * (top-left corner), in the template's own pixels (Template.aspectRatio). The layer editor's other members
 * come in with its screen.
 */
data class Concept(
    @SerializedName("id") val id: String? = null,
    @SerializedName("image") val image: Image? = null,
    @SerializedName("position") val position: Position = Position(),
) : java.io.Serializable

/** A concept's picture: where it comes from and its size in the template's pixels. */
data class Image(
    @SerializedName("source") val source: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("width") val width: Float = 0f,
    @SerializedName("height") val height: Float = 0f,
) : java.io.Serializable

/** Where a concept sits in the template's pixels. */
data class Position(
    @SerializedName("x") val x: Float = 0f,
    @SerializedName("y") val y: Float = 0f,
) : java.io.Serializable
