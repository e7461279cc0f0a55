package app.editor.layer

import android.net.Uri
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The template's concepts made into layers and added to the canvas on the main thread, without
 * history or selection (as the editor loads a template shown without its thumbnail).
 */
suspend fun loadConcepts(concepts: List<Concept>, activity: LayerEditorActivity) {
    val items = concepts.mapNotNull { activity.createLayerItem(it) }
    withContext(Dispatchers.Main) {
        items.forEach { activity.addLayer(it, addHistory = false, select = false) }
    }
}

/** Draws the template's background picture on the background layer, outside the history. */
class DrawPhotoContinuation(val template: Template, val activity: LayerEditorActivity) {
    suspend fun run() {
        val image = template.background?.image ?: return
        val path = image.originPath ?: image.url ?: return
        withContext(Dispatchers.Main) {
            val backgroundId = activity.layerController.backgroundItem.layerId
            activity.updateLayerProperties(backgroundId, isRemovedBackground = false, uri = Uri.parse(path))
        }
    }
}
