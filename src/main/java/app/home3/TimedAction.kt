/*
 * When delayEnabled is true, waits the item's durationMillis and then calls onDone; otherwise it
 * does nothing.
 */
package app.home3

import base.TimedItem
import kotlinx.coroutines.delay

suspend fun timedAction(delayEnabled: Boolean, item: TimedItem, onDone: () -> Unit) {
    if (delayEnabled) {
        delay(item.durationMillis)
        onDone.invoke()
    }
}
