/*
 * Builds coroutine dispatchers for a Firebase component container. Each instance holds an integer
 * kind, and create turns that kind into one of four concurrency qualifiers. It then fetches the
 * Executor registered under that qualifier and wraps it with asCoroutineDispatcher. The companion
 * object keeps one shared factory for each kind from 0 to 3.
 */
package app.executor

import com.google.firebase.annotations.concurrent.Background as a_2
import com.google.firebase.annotations.concurrent.Blocking as b_2
import com.google.firebase.annotations.concurrent.Lightweight as c_2
import com.google.firebase.annotations.concurrent.UiThread as d_2
import com.google.firebase.components.ComponentContainer as y_2
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified as w_2
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * kind picks the qualifier: 0 is Background, 1 is Lightweight and 2 is Blocking. Any other value,
 * including 3 or a negative number, falls through to UiThread.
 */
class ExecutorProvider(
    @JvmField val kind: Int
) : ComponentFactory<Any?> {
    // Looks up the Executor registered under the qualifier picked by kind and passes it to i0_2.o.
    override fun create(componentContainer: y_2?): Any? {
        // A null container fails with NullPointerException from !! before any lookup. A registered
        // value that is not an Executor fails the cast instead.
        return when (kind) {
            0 -> (componentContainer!!.get(w_2(a_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (componentContainer!!.get(w_2(c_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (componentContainer!!.get(w_2(b_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (componentContainer!!.get(w_2(d_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }

    /**
     * These instances can be reused, since create keeps no state. Each call wraps whatever
     * Executor the container returns in a fresh dispatcher.
     */
    companion object {
        @JvmField val background = ExecutorProvider(0)
        @JvmField val lightweight = ExecutorProvider(1)
        @JvmField val blocking = ExecutorProvider(2)
        @JvmField val uiThread = ExecutorProvider(3)
    }
}
