package conceptmap

import conceptstyle.toLayerFilters
import conceptstyle.toLayerOutline
import conceptstyle.toLayerShadow
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** A template concept's layer effects (AppHelpers.createConceptMenuItem): as the layer editor reads them (conceptstyle). */
object ConceptLayers {
    @JvmStatic
    fun outlineOf(concept: Concept): LayerOutline = concept.toLayerOutline()

    @JvmStatic
    fun shadowOf(concept: Concept): LayerShadow = concept.toLayerShadow()

    /** the concept's mask layers (its filters, as conceptstyle lists them) */
    @JvmStatic
    fun masksOf(concept: Concept): List<Any> = concept.toLayerFilters()
}
