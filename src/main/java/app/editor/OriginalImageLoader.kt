package app.editor

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.editor.MainEditorActivity

// Shows the original image for two seconds, then hides it again
suspend fun loadOriginalImage(activity: MainEditorActivity) {
    with(activity.binding.canvasView) {
        setOriginalImage(activity.viewModel.requireUri())
        // If the coroutine is cancelled during this delay, the original image stays visible.
        delay(2000L)
        showOriginal(false)
    }
}
