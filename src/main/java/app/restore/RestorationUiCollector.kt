/*
 * Collects the activity view model's uiState. Each state is handed to a fresh StateCallbackAdapter
 * bound to the activity's updateUi, and collectLatest cancels unfinished handling when a newer
 * state arrives.
 */
package app.restore

import app.editor.collector.StateCallbackAdapter
import kotlinx.coroutines.flow.collectLatest

class RestorationUiCollector(private val activity: RestorationActivity) {
    suspend fun execute() {
        activity.viewModel().uiState.collectLatest { StateCallbackAdapter(
            2,
            activity,
            RestorationActivity::class.java,
            "updateUi",
            "updateUi(Lsnapedit/app/remove/screen/restore/RestorationUiModel;)V",
            4,
            28
        ).invoke(it, null) }
    }
}
