/*
 * Applies each emitted crop state to the fragment through RatioStateCollector, passing along the
 * caller's scope.
 */
package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun StateCollector(
  fragment: CropImageFragment,
  scope: CoroutineScope
) {
  fragment.viewModel.state.collectLatest { state ->
    RatioStateCollector(
      fragment,
      scope,
      state
    )
  }
}
