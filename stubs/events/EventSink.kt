// Stand-in for an R8-renamed library listener (events.EventSink) that is sent the events a result bundle holds.
package events

interface EventSink {
    fun send(events: String?)
}
