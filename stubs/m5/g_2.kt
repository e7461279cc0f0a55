// Stand-in for media3's R8-renamed ListenerSet.Event (androidx.media3.common.util): an event handed
// to each listener through invoke(listener).
package m5

fun interface g_2<T> {
    fun invoke(listener: T)
}
