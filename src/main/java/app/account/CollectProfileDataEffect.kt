/*
 * Forwards each changed value that MappingFlow emits from the application data store with argument
 * 2 to updateHasPremiumPlan, unchanged.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import norvitra.home.MappingFlow
import ixvelio.app.remove.IxveLioApplication
import app.view.DisplayUtils

class CollectProfileDataEffect(
    private val viewModel: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val application = IxveLioApplication.instance
        val repository =
            DisplayUtils.dataStore(application).data
        // distinctUntilChanged drops consecutive equal values, so the view model is updated only
        // when the value actually changes.
        val flow = MappingFlow(repository, 2).distinctUntilChanged()
        flow.collectLatest { premium ->
            viewModel.updateHasPremiumPlan(premium)
        }
    }
}
