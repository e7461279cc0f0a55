package editor

import app.editor.EditorViewModel
import app.editor.loadAndApplyBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The assistant's analysis of the edited photo (the assistant tab opened): loadAndApplyBitmap marks it
 * loading, sends it to the server's analysis and folds the suggested tool groups into the assistant state.
 */
class AnalyzeImageJob(private val viewModel: EditorViewModel, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.assistantStateFlow.update { it.copy(isAnalyzingImageError = false) }
        viewModel.loadAndApplyBitmap()
    }
}
