/*
 * Collects the view model's loading flow into an EnhanceUiCollector made with 4, suspending while
 * collecting.
 */
package app.enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class CollectStateFlowE(private val activity: EnhanceImageActivity) {
    suspend operator fun invoke() {
        activity.viewModel.loadingFlow.collect(
            EnhanceUiCollector(activity, 4)
        )
    }
}
