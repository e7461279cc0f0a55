package app.binding

import app.util.shouldShowPremium
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The passport editor's save with the PRO option picked (EditorClickHandler kind 1): without full access
 * [onDone] opens the premium plans; with it the photos are exported and saved as the Save button saves them
 * (saveTemplate: loading, export, the saved popup).
 */
class SaveOptionTask(
    @Suppress("unused") private val viewModel: PassportExporter,
    private val activity: NorviTraEditorActivity,
    private val onDone: () -> Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldShowPremium()) onDone() else saveTemplate(activity)
    }
}
