// Stand-in for AndroidX lifecycle's R8-renamed DispatchQueue (lifecycle-runtime's queue of the work a paused
// lifecycle holds back): d the queued runnables; b() runs them in order (TaskRunnable kind 14 queues one, then b()).
package androidx.lifecycle

import java.util.ArrayDeque

class i_2 {
    @JvmField val d: Any = ArrayDeque<Runnable>()

    @Suppress("UNCHECKED_CAST")
    fun b() {
        val queue = d as ArrayDeque<Runnable>
        while (true) {
            val next = queue.poll() ?: break
            next.run()
        }
    }
}
