// Stand-in for the AdColony SDK's task helpers (R8-renamed into the app's ad.bridge package): its worker pool
// (executor, tryExecute: false when the pool takes no more work), posts to the main thread (post, postDelayed) and
// the small helpers its native messages answer with (sha1Hex of a string, randomUuid).
package ad.bridge

import android.os.Handler
import android.os.Looper
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object TaskQueue {
    @JvmField
    val executor = ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, LinkedBlockingQueue())

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun tryExecute(executor: ThreadPoolExecutor, task: Runnable): Boolean = try {
        executor.execute(task)
        true
    } catch (e: RejectedExecutionException) {
        false
    }

    @JvmStatic
    fun sha1Hex(data: String): String =
        MessageDigest.getInstance("SHA-1").digest(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun randomUuid(): String = UUID.randomUUID().toString()
}
