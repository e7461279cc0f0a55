/*
 * Draws the template's photo by running DrawPhotoContinuation on the IO dispatcher and suspends
 * until it returns; it runs in parallel with concept loading during editor startup.
 */
package app.editor.layer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class PrepareTemplateCoroutine(
    val activity: LayerEditorActivity,
    val template: Template,
) {
    suspend fun run() {
        val ioDispatcher = Dispatchers.IO
        withContext(ioDispatcher) {
            val drawPhotoContinuation = DrawPhotoContinuation(template, activity)
            drawPhotoContinuation.run()
        }
    }
}
