/*
 * Ticks a Compose long state down once per second and calls onFinished at the moment it reaches
 * zero.
 */
package app.home3

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

/**
 * At or below zero on entry, the loop never runs and onFinished is not called.
 */
suspend fun countdownLoop(onFinished: () -> Unit, remainingSeconds: MutableLongState) {
    while (remainingSeconds.longValue > 0L) {
        delay(1000L)
        remainingSeconds.longValue -= 1
        if (remainingSeconds.longValue == 0L) {
            onFinished.invoke()
        }
    }
}
