package ixvelio.app.remove.melvovan.data.template

import com.google.gson.annotations.SerializedName

/** The size a template is rendered at when saved (PhotoCollageCanvasView.renderToBitmap fits the canvas in it). */
data class AspectRatio(
    @SerializedName("width") val width: Int = 2048,
    @SerializedName("height") val height: Int = 2048,
) : java.io.Serializable
