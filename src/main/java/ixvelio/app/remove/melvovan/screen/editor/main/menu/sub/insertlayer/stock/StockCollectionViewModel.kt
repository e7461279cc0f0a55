package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The stock page's view model (StockFragment): the stock collections it lists ([itemsFlow]) and whether they are
 * loading ([statusFlow]). No caller names the server's stock endpoint, so nothing loads them yet.
 */
class StockCollectionViewModel(
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    apiService: ApiService,
) : PremiumViewModel(appRepository, billingManager, context, apiService) {
    val itemsFlow = MutableStateFlow<List<ImageGraphicCategory>>(emptyList())
    val statusFlow = MutableStateFlow(false)
}
