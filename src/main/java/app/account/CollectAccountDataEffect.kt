/*
 * Feeds the view model's quota flag from the application data store: each changed value that
 * MappingFlow emits with argument 4 is inverted and passed on.
 */
package app.account

import norvitra.home.MappingFlow as y0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ixvelio.app.remove.IxveLioApplication
import app.view.DisplayUtils

class CollectAccountDataEffect(
    private val viewModel: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val application = IxveLioApplication.instance
        val repository =
            DisplayUtils.dataStore(application).data
        val flow = y0_2(repository, 4).distinctUntilChanged()
        // Suspends for as long as the flow stays active, and a non-Boolean value throws at the
        // cast.
        flow.collectLatest { enabled ->
            viewModel.updateQuotaEnabled(!(enabled as Boolean))
        }
    }
}
