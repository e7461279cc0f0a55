package editor

import app.editor.EditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The assistant's analysis of the edited photo: the photo is marked as being analysed. The analysis
 * itself (the assistant's events, AssistStateHandler) has no server call in the tree yet.
 */
class AnalyzeImageJob(private val viewModel: EditorViewModel, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = viewModel.uiState.value.uri
        viewModel.assistantStateFlow.update { it.copy(originalUri = uri, isAnalyzingImage = true, isAnalyzingImageError = false) }
    }
}
