/*
 * Collects the view model's command flow with collectLatest, cancelling any handler still running
 * when a newer command arrives.
 */
package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity
import app.editor.EditorBlinkAnimator as SaveBitmapContinuation

internal suspend fun MainEditorActivity.ActivityFlowCollector() {
    viewModel.commandFlow
        .collectLatest(SaveBitmapContinuation(this, null) as suspend (Unit) -> Unit)
}
