/*
 * Sets the activity's awaitingSelection flag after a one-second delay, unless the coroutine is
 * cancelled while it waits.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ImagePickerDelayedFlagTask(private val activity: ImagePickerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1_000)
        activity.awaitingSelection = true
    }
}
