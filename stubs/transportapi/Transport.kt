// Stand-ins for Firebase's datatransport API (R8-renamed transportapi; Firebase is not on the class path):
// TransportSource a TransportFactory, PayloadEncoding an event's encoding by name, EventPriority and TransportEvent
// (Event.ofData: a payload and its priority).
package transportapi

interface TransportSource

class PayloadEncoding(@JvmField val name: String)

enum class EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}

class TransportEvent(@JvmField val payload: Any?, @JvmField val priority: EventPriority)
