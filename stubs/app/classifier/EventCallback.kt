// Stand-in for media3's R8-renamed ListenerSet.IterationFinishedEvent (androidx.media3.common.util):
// called for each listener with the flags of the events just sent.
package app.classifier

import app.player.ErrorInfo

fun interface EventCallback<T> {
    fun onEvent(listener: T, flags: ErrorInfo)
}
