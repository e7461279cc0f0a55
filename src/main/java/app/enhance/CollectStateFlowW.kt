/*
 * Collects the view model's placeholder flow into an EnhanceUiCollector made with 3, suspending
 * while collecting.
 */
package app.enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class CollectStateFlowW(private val activity: EnhanceImageActivity) {
    suspend operator fun invoke() {
        activity.viewModel.placeholderFlow.collect(
            EnhanceUiCollector(activity, 3)
        )
    }
}
