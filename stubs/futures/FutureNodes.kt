// Stand-ins for Guava's R8-renamed AbstractFuture internals (futures): FutureState the future whose fields an
// AtomicHelper swaps (waiters, value, listeners), WaiterNode a blocked thread's node, ListenerNode a listener
// with its executor. The merged helper class app.helpers.AppHelpers declares the AtomicHelper operations on them.
package futures

open class FutureState {
    @Volatile @JvmField var value: Any? = null
    @Volatile @JvmField var waiters: WaiterNode? = null
    @Volatile @JvmField var listeners: ListenerNode? = null
}

class WaiterNode {
    @Volatile @JvmField var thread: Thread? = null
    @Volatile @JvmField var next: WaiterNode? = null
}

class ListenerNode(@JvmField val task: Runnable?, @JvmField val executor: java.util.concurrent.Executor?) {
    @JvmField var next: ListenerNode? = null
}
