/*
 * Runs WarmUpAction(2) on the IO dispatcher unless CounterManager already reports being warmed up.
 */
package app.home3

import app.billing.CounterManager
import app.billing.WarmUpAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WarmUpJob {
    suspend fun run() {
        if (!CounterManager.isWarmedUp) {
            withContext(Dispatchers.IO, WarmUpAction(2))
        }
    }
}
