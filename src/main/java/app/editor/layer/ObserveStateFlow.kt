/*
 * Passes each removeBgViewModel state to RetouchStateCollector.emit. A newer state cancels
 * unfinished handling of the older one.
 */
package app.editor.layer

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

internal suspend fun LayerEditorActivity.observeStateFlow() {
    removeBgViewModel.stateFlow.collectLatest(RetouchStateCollector(this@observeStateFlow)::emit)
}
