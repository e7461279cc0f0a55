package templates

import common.toConcept
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * The template's layers rebuilt around a photo's cut-out (PickerResultHandler): each picture layer, the
 * slot a photo fills, becomes the cut-out in the slot's place, fitted inside the slot's size with its own
 * shape kept; text layers stay as they are.
 */
fun createLayersWithRemovedImage(data: RemovedImageData, template: Template): List<Concept> {
    val cutOut = data.toConcept(template.aspectRatio)
    val image = cutOut.image ?: return template.concepts
    return template.concepts.map { concept ->
        val slot = concept.image ?: return@map concept
        val scale = minOf(slot.width.toFloat() / image.width, slot.height.toFloat() / image.height)
        cutOut.copy(
            id = concept.id,
            position = concept.position,
            image = image.copy(width = (image.width * scale).toInt(), height = (image.height * scale).toInt())
        )
    }
}

/** The categories with every template's layers rebuilt around the cut-out (createLayersWithRemovedImage). */
fun withRemovedImage(data: RemovedImageData, categories: List<ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory>) =
    categories.map { category -> category.copy(items = category.items?.map { it.copy(concepts = createLayersWithRemovedImage(data, it)) }) }
