// Stand-in for media3's R8-renamed FlagSet (androidx.media3.common): the set of event flags a
// ListenerSet hands to each listener once an iteration of events is done.
package app.player

class ErrorInfo(private val flags: Set<Int>) {
    fun contains(flag: Int): Boolean = flag in flags
}
