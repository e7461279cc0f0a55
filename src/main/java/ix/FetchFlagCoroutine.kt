package ix

import app.ext.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import ixvelio.app.remove.IxveLioApplication

/**
 * Takes a single snapshot. An absent velvaVelTooltipShownKey reads as false.
 */
class FetchFlagCoroutine : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val flow = IxveLioApplication.instance.dataStore.data
        val preferences = flow.first()
        return preferences[velvaVelTooltipShownKey].orFalse()
    }
}
