/*
 * Collects the view model's face options flow into an EnhanceUiCollector made with 1, suspending
 * while collecting.
 */
package app.enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class CollectStateFlowA(private val activity: EnhanceImageActivity) {
    suspend operator fun invoke() {
        activity.viewModel.faceOptionsFlow.collect(
            EnhanceUiCollector(activity, 1)
        )
    }
}
