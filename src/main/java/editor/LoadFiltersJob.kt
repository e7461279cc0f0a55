package editor

import app.editor.EditorLoadContinuation
import app.editor.EditorViewModel
import kotlinx.coroutines.CoroutineScope

/** The filter tab's LUT filters, loaded from the app's server into the editor state and kept (EditorLoadContinuation). */
class LoadFiltersJob(private val viewModel: EditorViewModel, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EditorLoadContinuation(viewModel).invokeSuspend()
}
