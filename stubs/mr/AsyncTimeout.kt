// Stand-ins for Okio's AsyncTimeout and its watchdog thread as R8 left them (mr.e_2, mr.b_2), whose queue the merged
// class app.util.AppUtils keeps (scheduleTimeout, awaitTimeout): e_2's statics are h the queue's lock, i its
// condition, j and k the idle timeout (ms, ns), l the queue's head; each node has f the next node, g the time it
// times out (System.nanoTime) and e its state (2 timed out). b_2 runs the queue: each node taken off it is told it
// timed out; an idle queue (awaitTimeout gives the head) ends the thread.
package mr

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

open class e_2 : okio.Timeout() {
    @JvmField var f: e_2? = null
    @JvmField var g = 0L
    @JvmField var e = 0

    /** deadlineNanoTime. */
    fun c(): Long = deadlineNanoTime()

    /** What a node does when it times out. */
    open fun timedOut() {
    }

    companion object {
        @JvmField val h = ReentrantLock()
        @JvmField val i: Condition = h.newCondition()
        @JvmField val j = 60_000L
        @JvmField val k = TimeUnit.MILLISECONDS.toNanos(j)
        @JvmField var l: e_2? = null
    }
}

class b_2(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                var node: e_2?
                e_2.h.withLock {
                    node = app.util.AppUtils.awaitTimeout()
                    if (node === e_2.l) {
                        e_2.l = null
                        return
                    }
                }
                node?.timedOut()
            } catch (ignored: InterruptedException) {
            }
        }
    }
}
