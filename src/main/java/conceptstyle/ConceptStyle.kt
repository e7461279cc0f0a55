package conceptstyle

import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

// A template's concepts carry no effects here: their layers start without outline, shadow or adjustments.

fun Concept.toLayerOutline(): LayerOutline = LayerOutline.None

fun Concept.toLayerShadow(): LayerShadow = LayerShadow.None

fun Concept.toLayerFilters(): List<Any> = emptyList()
