package app.renralix

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.picker.PhotoSelectionGuideSheet
import ixvelio.app.remove.screen.picker.ui.RenraLixActivity

/**
 * Shows the photo selection guide for the current tool after a short delay.
 */
object DialogDelayCoroutine {

    suspend fun show(ctx: RenraLixActivity) {
        // After 500 ms the tool is read from the current uiState, and nothing is shown if there is
        // no tool or it has no id.
        delay(500L)
        ctx.viewModel.uiState.value.tool?.key?.let { toolId ->
            PhotoSelectionGuideSheet.show(ctx.supportFragmentManager, toolId)
        }
    }
}
