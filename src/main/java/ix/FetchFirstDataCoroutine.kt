package ix

import app.ext.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ixvelio.app.remove.IxveLioApplication

/**
 * Reads only the first DataStore snapshot and does not keep observing. An absent
 * velvaVelEnabledKey gives false.
 */
class FetchFirstDataCoroutine : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val flow = IxveLioApplication.instance.dataStore.data
        val filtered = flow.map { it[velvaVelEnabledKey].orFalse() }
        return filtered.first()
    }
}
