/*
 * Feeds each uiState value to a LayerStateCollector. collectLatest cancels any handling still
 * running when a newer value arrives.
 */
package app.editor.layer

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

internal suspend fun LayerEditorActivity.observeLayerFlow() {
    getViewModel().uiState.collectLatest(LayerStateCollector(this@observeLayerFlow))
}
