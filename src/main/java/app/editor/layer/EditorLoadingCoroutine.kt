/*
 * Drives the editor's first load. It waits a configured delay, then prepares the template and
 * loads concepts concurrently in the given scope. It waits for both, waits a second configured
 * delay, and then tells the activity that its layers are loaded.
 */
package app.editor.layer

import app.billing.CounterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class EditorLoadingCoroutine(
    val activity: LayerEditorActivity,
    val template: Template,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val editorInitialLoadingTime = CounterManager.config().editorInitialLoadingTime
        delay(editorInitialLoadingTime)
        val prepareTemplateCoroutine = PrepareTemplateCoroutine(activity, template)
        val prepareJob = coroutineScope.async { prepareTemplateCoroutine.run() }
        val conceptLoadCoroutine = ConceptLoadCoroutine(activity, template)
        val conceptDeferred = coroutineScope.async { conceptLoadCoroutine.run() }
        // Both jobs finish before onLayersLoaded runs. await rethrows a failure from concept
        // loading here, but join does not rethrow one from preparation.
        prepareJob.join()
        conceptDeferred.await()
        val editorInitialDelayHideLoading = CounterManager.config().editorInitialDelayHideLoading
        delay(editorInitialDelayHideLoading)
        activity.onLayersLoaded()
    }
}
