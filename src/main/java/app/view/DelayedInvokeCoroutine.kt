/*
 * Suspends for delayMillis and then runs action; cancellation during the delay skips the action.
 */
package app.view

import kotlinx.coroutines.delay

class DelayedInvokeCoroutine(
    private val delayMillis: Long,
    private val action: () -> Unit
) {
    suspend fun execute() {
        delay(delayMillis)
        action.invoke()
    }
}
