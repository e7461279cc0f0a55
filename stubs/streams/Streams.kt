// Stand-ins for gRPC's OkHttp client stream (gRPC is not on the class path): ClientStream a call's stream (its
// method descriptor's name, the query-encoded flag, its owner's lock), StreamOps.start writes the call's headers
// for the path, kept on the owner.
package streams

import calls.RequestPayload

class MethodDescriptor(@JvmField val name: String)

class StreamOwner {
    @JvmField val lock = Any()
    @JvmField val started = ArrayList<Pair<String, RequestPayload>>()
}

class ClientStream(@JvmField val descriptor: MethodDescriptor, @JvmField val owner: StreamOwner) {
    @JvmField var queryEncoded = false
}

object StreamOps {
    @JvmStatic
    fun start(owner: StreamOwner, payload: RequestPayload, url: String) {
        owner.started.add(url to payload)
    }
}
