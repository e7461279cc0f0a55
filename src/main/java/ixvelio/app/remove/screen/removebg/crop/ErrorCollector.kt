/*
 * Passes each view-model error to the fragment's handler. A newer error cancels a handler that is
 * still running.
 */
package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ErrorCollector(
  fragment: CropImageFragment
) {
  fragment.viewModel.errors.collectLatest(
    fragment::handleError
  )
}
