/*
 * Updates the view model's subscription label from the application data store: for each changed
 * value that MappingFlow emits with argument 3, it passes on the period type, billing issue and
 * expiry date.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import norvitra.home.MappingFlow
import ixvelio.app.remove.IxveLioApplication
import app.view.DisplayUtils

class CollectSubscriptionEffect(
    private val viewModel: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val application = IxveLioApplication.instance
        val repository =
            DisplayUtils.dataStore(application).data
        val flow = MappingFlow(repository, 3).distinctUntilChanged()
        flow.collectLatest { subscription ->
            subscription as AppSubscription
            viewModel.updateSubscriptionLabel(
                subscription.periodType,
                subscription.billingIssue,
                subscription.expiryDate,
            )
        }
    }
}
