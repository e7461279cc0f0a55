/*
 * Waits the given milliseconds, then relaunches status and plan refresh through refreshAll.
 */
package app.home

import kotlinx.coroutines.delay

suspend fun PremiumViewModel.delayedRefresh(delayMillis: Long) {
    delay(delayMillis)
    refreshAll()
}
