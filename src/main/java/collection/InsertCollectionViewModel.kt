package collection

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The view model of the insert-layer sheet's collection tab (InsertCollectionFragment): the server's
 * backgrounds (CollectionLoadCoroutine), loaded once when it is made, in [loadState]; empty until they come or
 * when the server gives none.
 */
class InsertCollectionViewModel(
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    val apiService: ApiService,
) : PremiumViewModel(appRepository, billingManager, context, apiService) {

    val loadState = MutableStateFlow<List<ImageGraphicShape>>(emptyList())

    init {
        viewModelScope.launch {
            val result = runCatching { CollectionLoadCoroutine(this@InsertCollectionViewModel)() }.getOrNull()
            if (result is CustomResult.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                loadState.value = result.data as List<ImageGraphicShape>
            }
        }
    }
}
