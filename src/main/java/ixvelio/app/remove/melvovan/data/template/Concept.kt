package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A layer of a template as the server gives it: an image or a text, where it sits on the canvas and
 * whether it is locked. For a collage, each image concept is the frame a photo fills: its image's size
 * and its position's top-left corner, in the template's pixels (Template.aspectRatio).
 */
@Parcelize
data class Concept(
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("image") val image: ConceptImage? = null,
    @SerializedName("text") val text: ConceptText? = null,
    @SerializedName("position") val position: ConceptPosition = ConceptPosition(),
    @SerializedName("is_locked") val isLocked: Boolean? = null,
    @SerializedName("is_removed_background") val isRemovedBackground: Boolean = false,
    @SerializedName("color") val color: String? = null,
    /** A slot the user's photo fills (its cut-out, unless isNotRemoveBg: the photo as it is). */
    @SerializedName("is_replaceable") val isReplaceable: Boolean? = null,
    @SerializedName("is_not_remove_bg") val isNotRemoveBg: Boolean? = null,
    /** Made on the device from the user's own photo (SharedHelpers.buildRemovedImageConcepts), not the server's. */
    val isUserImage: Boolean? = null,
    /** The layer's effects (outline, shadow, adjustments), as the editor reads them into its layer. */
    @SerializedName("effects") val effects: List<ConceptEffect>? = null,
    /** The user's photo has been put in this slot (AppHelpers.createConceptMenuItem's isReplaced). */
    @SerializedName("is_replaced") val wasReplaced: Boolean? = null,
    /** A graphic (sticker) rather than a photo layer. */
    @SerializedName("is_graphic") val isGraphic: Boolean = false,
    /** Whether the layer is shown; missing means shown. */
    @SerializedName("is_show") val isShow: Boolean? = null,
    /** The auto light retouch is on for this layer, its result at [autoLightImage] (a file path). */
    @SerializedName("is_auto_light_on") val isAutoLightOn: Boolean? = null,
    @SerializedName("auto_light_image") val autoLightImage: String? = null,
) : Parcelable, java.io.Serializable

/** A concept's effect: its name ("outline", "shadow" or an adjustment's key) and its values. */
@Parcelize
data class ConceptEffect(
    @SerializedName("name") val name: String? = null,
    @SerializedName("attributes") val attributes: EffectAttributes? = null,
) : Parcelable, java.io.Serializable

/** An effect's values: outline size, blur, colour (hex), shadow opacity (0..1), direction, distance, adjustment amount. */
@Parcelize
data class EffectAttributes(
    @SerializedName("size") val size: Float? = null,
    @SerializedName("blur") val blur: Int? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("opacity") val opacity: Float? = null,
    @SerializedName("direction") val direction: Float? = null,
    @SerializedName("distance") val distance: Float? = null,
    @SerializedName("amount") val amount: Float? = null,
) : Parcelable, java.io.Serializable

/** A template's background (Template.background): a concept, with its colour where it is a plain one. */
typealias Background = Concept

/** A concept's picture: where it comes from (URL or file path) and its size in canvas pixels. */
@Parcelize
data class ConceptImage(
    @SerializedName("source") val source: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("origin_path") val originPath: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    /** The picture made on the device from it (background generation's drawn background), when there is one. */
    val path: String? = null,
) : Parcelable, java.io.Serializable

/** A concept's text: the words, the box width and the font size in canvas pixels, the colour. */
@Parcelize
data class ConceptText(
    @SerializedName("text") val text: String = "",
    @SerializedName("width") val width: Float = 0f,
    @SerializedName("size") val size: Float = 0f,
    @SerializedName("color") val color: String? = null,
) : Parcelable, java.io.Serializable

/**
 * A concept's place: its top-left corner (x, y) in canvas pixels, rotation in degrees, scale on each
 * axis, centre as fractions of the canvas.
 */
@Parcelize
data class ConceptPosition(
    @SerializedName("x") val x: Float = 0f,
    @SerializedName("y") val y: Float = 0f,
    @SerializedName("rotation") val rotation360: Float = 0f,
    @SerializedName("scale_x") val sclX: Float = 1f,
    @SerializedName("scale_y") val sclY: Float = 1f,
    @SerializedName("center") val center: ConceptPoint = ConceptPoint(),
) : Parcelable, java.io.Serializable

@Parcelize
data class ConceptPoint(
    @SerializedName("x") val x: Float = 0.5f,
    @SerializedName("y") val y: Float = 0.5f,
) : Parcelable, java.io.Serializable
