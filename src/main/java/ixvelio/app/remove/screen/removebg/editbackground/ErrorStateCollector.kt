/*
 * Feeds each error state value from the view model into the fragment's handleError, using
 * collectLatest.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.collectLatest

class ErrorStateCollector(private val fragment: EditBackgroundFragment) {
    suspend operator fun invoke() {
        this.fragment.viewModel.errorState.collectLatest {
            this.fragment.handleError(it)
        }
    }
}
