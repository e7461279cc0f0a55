/*
 * Top bar state made of undo and redo flags, an optional save count and a save button state; by
 * default the flags are false, the count is null and the button is DISABLE.
 */
package app.editor

import toolbar.SaveButtonState

data class TopAppBarUiState(
    val isUndoAvailable: Boolean = false,
    val isRedoAvailable: Boolean = false,
    val saveCount: Int? = null,
    val saveButtonState: SaveButtonState = SaveButtonState.DISABLE
) {
    companion object {
        /**
         * Builds a state with the save button set to ENABLE and saveCount set to null, keeping
         * only the undo and redo flags given.
         */
        fun withSaveEnabled(isUndoAvailable: Boolean, isRedoAvailable: Boolean): TopAppBarUiState {
            return TopAppBarUiState(
                isUndoAvailable = isUndoAvailable,
                isRedoAvailable = isRedoAvailable,
                saveCount = null,
                saveButtonState = SaveButtonState.ENABLE
            )
        }
    }
}
