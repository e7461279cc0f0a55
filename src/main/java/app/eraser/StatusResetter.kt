/*
 * Marks removal as running, waits three seconds, then clears it and sets navigateToResult for the
 * editor's collector.
 */
package app.eraser

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class StatusResetter(
    private val viewModel: velvavel.VelvaVelEditorViewModel,
) {
    suspend fun run() {
        viewModel._UiState.update { it.copy(isRemoving = true) }
        delay(3000)
        viewModel._UiState.update { it.copy(isRemoving = false, navigateToResult = true) }
    }
}
