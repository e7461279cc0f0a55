// Stand-in for media3's R8-renamed MediaSourceEventListener.EventDispatcher.ListenerAndHandler
// (androidx.media3.exoplayer.source): a listener and the handler its events are posted on.
package app.mediasource

import android.os.Handler

class HandlerListener {
    @JvmField var handler: Handler? = null
    @JvmField var listener: MediaSourceEventListener? = null
}
