// Stand-ins for gRPC's channel internals as the merged class app.lottie.TaggedHolder reaches them (gRPC is not on
// the class path): ImageRequestHost the channel (its selector = subchannel picker, closed flag, fallback transport
// and executor), RequestContext a call's pick arguments (settings.waitFlag = waitForReady), Transport a client
// transport, ResultFactory.transportFor the transport of a pick result (none when it has none and the call does
// not wait for ready).
package app.helpers

import calls.RequestResult
import calls.TransportSelector
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

open class Transport

class RequestSettings(@JvmField val waitFlag: Boolean?)

class RequestContext(@JvmField val settings: RequestSettings)

class ImageRequestHost(@JvmField val fallback: Transport, @JvmField val executor: Executor) {
    @JvmField @Volatile var selector: TransportSelector? = null
    @JvmField val closed = AtomicBoolean(false)
}

object ResultFactory {
    @JvmStatic
    fun transportFor(result: RequestResult, waitFlag: Boolean): Transport? =
        result.transport ?: if (!waitFlag && result.failed) result.failure else null
}
