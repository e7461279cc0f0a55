// Stand-in for media3's R8-renamed Player.Events (androidx.media3.common): the events (a FlagSet) that
// happened in one iteration, handed to Player.Listener.onEvents.
package app.player

class ErrorEvent(private val flags: ErrorInfo) {
    fun contains(event: Int): Boolean = flags.contains(event)
}
