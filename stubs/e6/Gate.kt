// Stand-in for the AdColony SDK's R8-renamed one-time gate (a latch the SDK opens once its device lookups are
// done): await(ms) waits at most that long for it to open.
package e6

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class Gate {
    private val latch = CountDownLatch(1)

    @JvmField
    @Volatile
    var opened = false

    fun open() {
        opened = true
        latch.countDown()
    }

    fun await(millis: Long) {
        latch.await(millis, TimeUnit.MILLISECONDS)
    }
}
