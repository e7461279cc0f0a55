package collage

import android.net.Uri
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept

/**
 * One cell of a collage (TemplateMergeFunction pairs each photo with a concept of the template): the photo,
 * the frame it fills in the template's pixels ([aspectRatio]) and its id.
 */
data class CollageItemData(
    val uri: Uri,
    val concept: Concept,
    val aspectRatio: AspectRatio,
    val id: String,
) {
    /** The frame's edges as fractions (0..1) of the canvas's width and height. */
    val left: Float get() = concept.position.x / aspectRatio.width
    val top: Float get() = concept.position.y / aspectRatio.height
    val right: Float get() = (concept.position.x + (concept.image?.width ?: 0)) / aspectRatio.width
    val bottom: Float get() = (concept.position.y + (concept.image?.height ?: 0)) / aspectRatio.height
}
