package app.editor.collector

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Uses the stored collage items; if there are none and nothing is loaded yet, fetches them
suspend fun PhotoCollageViewModel.loadCollageData() {
    // An empty stored list counts as none and falls through to the fetch check.
    val saved = navigator.dao.loadCollageItems().takeIf { it.isNotEmpty() }
    when {
        saved != null -> updateLutItems(saved)
        // Launched separately, so this returns without waiting for the fetch.
        filterDataList.value.isEmpty() ->
            viewModelScope.launch { handleTemplateResult() }
    }
}
