/*
 * After a one-second wait, sets the simple picker's resultDelivered flag. If the coroutine is
 * cancelled during the wait, the flag stays untouched.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SimpleImagePickerDelayedFlagTask(private val activity: SimpleImagePickerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1_000)
        activity.resultDelivered = true
    }
}
