package app.home

import app.flow.WrappingFlow
import app.view.DisplayUtils
import app.home2.ResultUnwrapper
import ixvelio.app.remove.IxveLioApplication

/**
 * Reads the app's data store and passes its values, wrapped, to PremiumViewModelCollector for
 * viewModel.
 */
suspend fun InitialLoadCoroutine(viewModel: PremiumViewModel) {
    val app = IxveLioApplication.instance
    val context = ResultUnwrapper.getAppContext()
    val productDetails = DisplayUtils.getDataStore(context).data
    val optimistic = iq.y0_2(productDetails, 5)
    val hot = iq.l1_2.k(WrappingFlow(optimistic, 2))
    iq.l1_2.h(hot, PremiumViewModelCollector(viewModel, null))
}
