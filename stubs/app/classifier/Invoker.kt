// Stand-in for media3's R8-renamed ListenerSet.Event (androidx.media3.common.util): what a queued player event does
// to each listener.
package app.classifier

fun interface Invoker {
    fun invoke(listener: Any?)
}
