package app.editor

import app.home.PremiumViewModel.Companion.isLimitReached
import kotlinx.coroutines.flow.update
import toolbar.SaveButtonState

/**
 * Sets the main editor's Save button (undoRedoState, which its top bar shows) from whether a save
 * runs: faded while saving, else marked over the limit when the editor's daily saves are used up,
 * else enabled; the count is the editor's saves counted today.
 */
class ButtonConfig(private val viewModel: EditorViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(isLoading: Any?) {
        val state = when {
            isLoading == true -> SaveButtonState.DISABLE
            isLimitReached(viewModel, "editor_preview") -> SaveButtonState.LIMIT
            else -> SaveButtonState.ENABLE
        }
        val count = viewModel.counter?.getCounter("editor_preview")
        viewModel.undoRedoState.update { it.copy(saveCount = count, saveButtonState = state) }
    }
}
