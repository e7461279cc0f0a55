/*
 * Collects the view model's result flow into an EnhanceUiCollector made with 2, suspending while
 * collecting.
 */
package app.enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class CollectStateFlowC(private val activity: EnhanceImageActivity) {
    suspend operator fun invoke() {
        activity.viewModel.resultFlow.collect(
            EnhanceUiCollector(activity, 2)
        )
    }
}
