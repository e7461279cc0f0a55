/*
 * Applies each retouch state to the editor screen. The in-progress state shows the loader. Success
 * or failure updates the layer, hides the loader and sets the state back to OnboardingViewModel,
 * ready for the next request.
 */
package app.editor.layer

import app.editor.light.LightMode
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class RetouchStateCollector(
    val activity: LayerEditorActivity,
) {
    suspend fun emit(event: RetouchState) {
        if (event is AssetSelection) {
            activity.updateLayer(event.layerIndex, false)
            activity.hideLoading()
            activity.removeBgViewModel.stateFlow.update { OnboardingViewModel }
        } else if (event == PremiumScreenMode) {
            activity.showLoadingDefault()
        } else if (event is PurchaseState) {
            val autoLight = LightMode.AUTO_LIGHT
            activity.updateLayer(event.layerIndex, true, event.uri, autoLight)
            activity.hideLoading()
            activity.removeBgViewModel.stateFlow.update { OnboardingViewModel }
        } else if (event != OnboardingViewModel) {
            throw NoWhenBranchMatchedException()
        }
    }
}
