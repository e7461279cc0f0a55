package app.editor.collector

import ixvelio.app.remove.data.SaveImageResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

class SaveImageJob(private val activity: PhotoCollageActivity) {
    /**
     * Renders the canvas to a bitmap at the template's aspect ratio with its background, then
     * saves it on the IO dispatcher. The result is reported through the view model's save state.
     * With no template chosen it returns early and leaves the save state as it was.
     */
    suspend fun save() {
        val vm = activity.viewModel
        val template = vm.editorState.value.template ?: return
        val background = vm.editorState.value.background
        val bitmap = activity.binding.canvasView.renderToBitmap(template.aspectRatio, background)

        val job = withContext(Dispatchers.IO, CollageBitmapFunction(vm, bitmap, null) as suspend CoroutineScope.() -> SaveImageResult?)

        // A save counts as successful only when the result exists and holds a saved URI. Any other
        // outcome becomes a failure state.
        if (job?.savedUri != null) {
            vm.setSaveState(SaveSuccessState(job))
        } else {
            vm.setSaveState(SaveFailureState())
        }
    }
}
