package app.premium

import app.ui.state2.ErrorType
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * What the premium screen does with its view model's events. Kind 0, the loading events: the loading
 * dialog shown or hidden; the plans that could not be had, or a purchase the store refused to start,
 * shown as the unknown-error dialog. Kind 1, the purchases a restore found: the user holds them, so the
 * purchase check that follows settles the screen; the loading dialog is closed.
 */
class PurchaseStateCollector(
    private val activity: PremiumPlanActivity,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> when (value as LoadingState) {
                LoadingState.ShowLoading -> activity.showLoadingDialog("", false)
                LoadingState.HideLoading -> activity.dismissLoadingDialog()
                LoadingState.APIError, LoadingState.PurchaseFailed -> {
                    activity.dismissLoadingDialog()
                    activity.showNetworkErrorDialog(ErrorType.SERVER_OUTAGE, null, null)
                }
            }
            else -> activity.dismissLoadingDialog()
        }
    }
}
