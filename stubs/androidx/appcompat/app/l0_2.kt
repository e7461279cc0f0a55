// Stand-in for AppCompat's R8-renamed SerialExecutor (AppCompatDelegate's app-locales storage): runs its tasks one
// after another on the executor it wraps; a() starts the next queued task (TaskRunnable kind 13 calls it once a task
// ended, even a failed one).
package androidx.appcompat.app

import java.util.ArrayDeque
import java.util.concurrent.Executor

class l0_2(private val executor: Executor) {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    fun a() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
