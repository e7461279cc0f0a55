/*
 * Runs loadConcepts on the template's concepts on the IO dispatcher and suspends the caller until
 * loading finishes; EditorLoadingCoroutine starts it alongside template preparation.
 */
package app.editor.layer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class ConceptLoadCoroutine(
    val activity: LayerEditorActivity,
    val template: Template,
) {
    suspend fun run() {
        val concepts = template.concepts
        val ioDispatcher = Dispatchers.IO
        withContext(ioDispatcher) {
            loadConcepts(concepts, activity)
        }
    }
}
