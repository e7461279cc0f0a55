/*
 * Suspends the coroutine for 600 ms, ignoring the scope argument and both constructor values.
 */
package app.editor

import kotlinx.coroutines.delay

/**
 * Suspends for 600 ms.
 */
class DelayTask(val kind: Int, val continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = delay(600)
}
