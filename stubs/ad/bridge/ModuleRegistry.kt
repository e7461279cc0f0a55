// Stand-in for the AdColony SDK's native message registry (R8-renamed into the app's ad.bridge package): the queue of
// messages from ad pages, drained by NativeMessageWorker kind 0 on its own thread (running while it drains), the
// scheduled tear-down (future) and the handlers each message type goes to. No ad page runs here, so nothing is ever
// queued and no handler is registered. listenerMap: the handlers by message type (an ad container removes its own when
// it is torn down, DispatchTask); modules, the web view modules by id (removeModule drops one).
package ad.bridge

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledFuture

class ModuleRegistry {
    @JvmField val queue = LinkedBlockingQueue<JsonMap>()
    @JvmField @Volatile var running = false
    @JvmField var future: ScheduledFuture<*>? = null
    @JvmField val listenerMap = HashMap<String, MutableList<ActionHandler>>()
    @JvmField val modules = HashMap<Int, Any?>()

    fun removeModule(id: Int) {
        modules.remove(id)
    }

    /** Whether messages still wait in the queue. */
    fun hasPendingWork(): Boolean = queue.isNotEmpty()

    companion object {
        /** Hands [message] to the handlers of its type ("m_type"). */
        @JvmStatic
        fun handleMessage(registry: ModuleRegistry, message: JsonMap) {
            val type = runCatching { message.getString("m_type") }.getOrNull() ?: return
            registry.listenerMap[type]?.toList()?.forEach { it.apply(AdEvent(message)) }
        }
    }
}
