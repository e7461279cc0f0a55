package network

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.EventListener

/**
 * Follows every call of the authorized client (one instance serves them all): logs how long each
 * call took from start to end, and the calls that failed (canceled ones too).
 */
class NetworkEventListener : EventListener() {

    private val startedAt = ConcurrentHashMap<Call, Long>()

    override fun callStart(call: Call) {
        startedAt[call] = System.nanoTime()
    }

    override fun callEnd(call: Call) {
        val logger = kx.c_2.a
        logger.i(TAG)
        logger.b("%s %s ended after %d ms", call.request().method, call.request().url, elapsedMs(call))
    }

    override fun callFailed(call: Call, ioe: IOException) {
        val logger = kx.c_2.a
        logger.i(TAG)
        logger.d(ioe, "%s %s failed after %d ms", call.request().method, call.request().url, elapsedMs(call))
    }

    private fun elapsedMs(call: Call): Long {
        val start = startedAt.remove(call) ?: return -1
        return (System.nanoTime() - start) / 1_000_000
    }

    private companion object {
        const val TAG = "NetworkEvents"
    }
}
