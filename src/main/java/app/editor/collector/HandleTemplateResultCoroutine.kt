package app.editor.collector

import app.instrument.InstrumentUtils
import app.ui.state2.IdleState
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.LUTItem as CollageItemData
import ixvelio.app.remove.network.model.CustomResult

// Fetches the items, applies and stores them on success, reports errors, then goes back to idle
suspend fun PhotoCollageViewModel.handleTemplateResult() {
    when (val result = InstrumentUtils.fetchOnIo { fetchTemplates() }) {
        is CustomResult.Success -> {
            @Suppress("UNCHECKED_CAST")
            val data = result.data as List<CollageItemData>
            updateLutItems(data)
            navigator.dao.loadTemplateLayouts()
            // Saved after groupLutItems, so the stored items are the ones applied.
            navigator.dao.saveCollageItems(data)
        }
        is CustomResult.Error -> handleError(result)
    }
    // Reached after either outcome, so the ui state goes back to idle.
    resetLoadingState()
}
