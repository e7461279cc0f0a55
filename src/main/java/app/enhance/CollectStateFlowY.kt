/*
 * Collects the view model's before-image flow into an EnhanceUiCollector made with 0, suspending
 * while collecting.
 */
package app.enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class CollectStateFlowY(private val activity: EnhanceImageActivity) {
    suspend operator fun invoke() {
        activity.viewModel.beforeImageFlow.collect(
            EnhanceUiCollector(activity, 0)
        )
    }
}
