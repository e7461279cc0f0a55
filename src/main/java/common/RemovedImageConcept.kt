package common

import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.ConceptImage
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * The cut-out subject as a concept: its picture at the size it has in the photo, scaled so the
 * photo would fit the canvas, centred.
 */
fun RemovedImageData.toConcept(aspectRatio: AspectRatio): Concept {
    val scale = minOf(aspectRatio.width.toFloat() / originBox.width(), aspectRatio.height.toFloat() / originBox.height())
    val image = ConceptImage(originPath = objectUri.toString(), width = (objectBox.width() * scale).toInt(), height = (objectBox.height() * scale).toInt())
    return Concept(label = label, image = image, isRemovedBackground = true)
}
