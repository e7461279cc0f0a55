/*
 * A suspending lambda that returns the hasActiveSubscriptionKey flag from the first DataStore
 * snapshot, reading an absent key as false, and stops collecting after that one value.
 */
package ix

import app.ext.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ixvelio.app.remove.IxveLioApplication

class FetchSecondDataCoroutine : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val flow = IxveLioApplication.instance.dataStore.data
        val filtered = flow.map { it[hasActiveSubscriptionKey].orFalse() }
        return filtered.first()
    }
}
