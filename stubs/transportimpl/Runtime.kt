// Stand-ins for Firebase's datatransport runtime (R8-renamed transportimpl; Firebase is not on the class path):
// TransportConfig the runtime's context, RuntimeTransportFactory a TransportFactory whose transports take events
// for a backend. No transport backend is reached here: a scheduled event is dropped and its callback told it was
// scheduled.
package transportimpl

import android.content.Context
import scheduling.ScheduleCallback
import transportapi.PayloadEncoding
import transportapi.TransportEvent
import transportapi.TransportSource

class TransportConfig {
    @JvmField var context: Context? = null
}

class RuntimeTransportFactory : TransportSource {
    fun getTransport(name: String, encoding: PayloadEncoding, transformer: Any): Transport = Transport(name)

    class Transport(@JvmField val name: String) {
        fun schedule(event: TransportEvent, callback: ScheduleCallback) {
            callback.onSchedule(null)
        }
    }
}
