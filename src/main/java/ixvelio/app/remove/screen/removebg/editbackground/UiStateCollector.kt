/*
 * Redraws the fragment whenever the view model's UI state emits, passing the latest state to
 * updateUi.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.collectLatest

class UiStateCollector(private val fragment: EditBackgroundFragment) {
    suspend operator fun invoke() {
        this.fragment.viewModel.uiState.collectLatest {
            this.fragment.updateUi(it)
        }
    }
}
