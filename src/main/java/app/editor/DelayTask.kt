package app.editor

import kotlinx.coroutines.delay

/**
 * Suspends for 600 ms.
 */
private class DelayTask {
    /**
     * The delay is cancellable and ends early if the calling coroutine is cancelled.
     */
    suspend operator fun invoke() = delay(600)
}
