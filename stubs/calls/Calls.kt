// Stand-ins for gRPC's pick types (gRPC is not on the class path): RequestResult a PickResult (its transport, or a
// failure), TransportSelector a SubchannelPicker (select picks for a call), RequestPayload a call's headers.
package calls

import app.helpers.RequestContext
import app.helpers.Transport

class RequestResult(@JvmField val transport: Transport?, @JvmField val failed: Boolean, @JvmField val failure: Transport?)

fun interface TransportSelector {
    fun select(request: RequestContext): RequestResult
}

class RequestPayload(@JvmField val headers: Map<String, String>)
