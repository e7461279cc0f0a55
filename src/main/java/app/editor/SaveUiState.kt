/*
 * Holds an optional save result and a popup flag, which default to null and false.
 */
package app.editor

import ixvelio.app.remove.data.SaveImageResult

data class SaveUiState(
    val saveResult: SaveImageResult? = null,
    val showSaveDonePopup: Boolean = false
)
