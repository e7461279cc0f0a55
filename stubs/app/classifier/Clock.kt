// Stand-in for media3's R8-renamed HandlerWrapper (androidx.media3.common.util): the handler the analytics events
// of the playlist's sources are posted on.
package app.classifier

import android.os.Handler

class Clock(@JvmField val handler: Handler) {
    fun post(runnable: Runnable): Boolean = handler.post(runnable)
}
