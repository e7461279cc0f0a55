/*
 * Collects shared helpers and one multi-interface implementation whose behavior is mostly fixed or
 * empty. The companion keeps a timeout queue. scheduleTimeout links a node into a singly linked
 * list after a sentinel held in mr.e_2.l, ordered by remaining time. awaitTimeout waits on the
 * condition mr.e_2.i and unlinks the head once it expires. Other helpers encode protocol lists,
 * filter hop-by-hop headers, clamp buffer sizes, and build back stack entries and layout specs.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Interface methods return fixed values, delegate to a single call, or do nothing; only toString
 * reads kind.
 */
class AppUtils(@JvmField val kind: Int) :
    ab.p_2<Any?>,
    ab.g0_2,
    a8.c_2,
    ra.k_2<Any?>,
    cm.c_2,
    gb.g_2,
    ob.a_2<Any?>,
    v7.c_2<Any?>,
    xa.r_2<Any?, Any?>,
    yi.n_2 {

    companion object {
        @JvmField
        var instance: AppUtils? = null

        @JvmStatic
        fun stripBody(response: xq.n0_2?): xq.n0_2? {
            if (response != null && response.g != null) {
                val builder = response.d()
                builder.g = null
                return builder.a()
            }
            return response
        }

        @JvmStatic
        fun scheduleTimeout(node: mr.e_2, timeoutNanos: Long, hasDeadline: Boolean) {
            val lock = mr.e_2.h
            // The first scheduled timeout creates the sentinel head node and starts a daemon
            // watchdog thread, which does not keep the JVM alive.
            if (mr.e_2.l == null) {
                mr.e_2.l = mr.e_2()
                val watchdog: Thread = mr.b_2("Okio Watchdog")
                watchdog.isDaemon = true
                watchdog.start()
            }
            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                // around, minOf() is undefined for absolute values, but meaningful for relative ones.
                node.g = minOf(timeoutNanos, node.c() - now) + now
            } else if (timeoutNanos != 0L) {
                // With only a timeout, e.g. timeoutNanos 5_000_000 and now 100, g becomes
                // 5_000_100.
                node.g = timeoutNanos + now
            } else if (hasDeadline) {
                // With only a deadline, node.c() is used directly as the absolute expiry.
                node.g = node.c()
            } else {
                // Nodes with neither a timeout nor a deadline must not be scheduled.
                throw AssertionError()
            }

            // Insert the node in sorted position.
            val remainingNanos = node.g - now
            // Compares times relative to now, so order survives nanoTime wraparound; with queued
            // remainders 10 and 30, a new 20 goes between them, and an equal remainder goes after
            // existing nodes because the test is strictly less.
            var prev = mr.e_2.l!!
            while (true) {
                if (prev.f == null || remainingNanos < prev.f!!.g - now) {
                    node.f = prev.f
                    prev.f = node
                    break
                }
                prev = prev.f!!
            }

            // Wake the watchdog when the node became the first one in the queue.
            if (prev === mr.e_2.l) {
                mr.e_2.i.signal()
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): mr.e_2? {
            // Needs the sentinel created by scheduleTimeout, otherwise the !! throws.
            val node = mr.e_2.l!!.f

            // The queue is empty. Wait for something to be enqueued.
            if (node == null) {
                val startNanos = System.nanoTime()
                mr.e_2.i.await(mr.e_2.j, TimeUnit.MILLISECONDS)
                // Returns the sentinel only when the queue stayed empty for at least mr.e_2.k
                // nanoseconds after waiting up to mr.e_2.j milliseconds; null tells the caller to
                // check again.
                return if (mr.e_2.l!!.f == null &&
                    System.nanoTime() - startNanos >= mr.e_2.k
                ) {
                    mr.e_2.l // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = node.g - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0L) {
                mr.e_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                // An early wakeup also returns null, so the caller re-reads the head.
                return null
            }

            // The head of the queue has timed out. Remove it.
            mr.e_2.l!!.f = node.f
            // Clearing f leaves the removed node with no link back into the queue.
            node.f = null
            node.e = 2
            return node
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<xq.g0_2?>): ByteArray {
            val names = toProtocolNames(protocols)

            // Writes name.length through u and then the name through C for each name, and returns
            // result.b bytes read back as the array.
            val result = mr.i_2()
            val i: Iterator<String> = names.iterator()
            while (i.hasNext()) {
                val name = i.next()
                result.u(name.length)
                result.C(name)
            }
            return result.readByteArray(result.b)
        }

        @JvmStatic
        fun toProtocolNames(protocols: List<xq.g0_2?>): ArrayList<String> {
            val names: ArrayList<String> = ArrayList(protocols.size)
            val i: Iterator<xq.g0_2?> = protocols.iterator()
            while (i.hasNext()) {
                val protocol = i.next()
                // HTTP_1_0 is dropped, and every other entry must be non-null or the !! throws.
                if (protocol === xq.g0_2.HTTP_1_0) continue
                names.add(protocol!!.a)
            }
            return names
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context,
            flowDestination: j7.e0_2,
            arguments: Bundle?,
            hostLifecycleState: androidx.lifecycle.r_2,
            viewModel: j7.w_2?
        ): j7.n_2 {
            // Each entry gets a fresh random UUID string and null as the last argument.
            return j7.n_2(
                context, flowDestination, arguments, hostLifecycleState,
                viewModel, UUID.randomUUID().toString(), null
            )
        }

        private val TE = "TE"
        private val ENCODING = "Transfer-Encoding"

        /** Returns false for hop-by-hop headers. */
        @JvmStatic
        fun isEndToEndHeader(name: String?): Boolean {
            // Matching ignores case, so "connection" is also hop-by-hop, while a null name matches
            // nothing and counts as end-to-end.
            return !"Connection".equals(name, ignoreCase = true) &&
                    !"Keep-Alive".equals(name, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                    !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                    !TE.equals(name, ignoreCase = true) &&
                    !"Trailers".equals(name, ignoreCase = true) &&
                    !ENCODING.equals(name, ignoreCase = true) &&
                    !"Upgrade".equals(name, ignoreCase = true)
        }

        @JvmStatic
        fun createBuffer(capacity: Int): ql.t_2 {
            // Clamps to 4096..1_048_576, so 100 becomes 4096, 2_000_000 becomes 1_048_576, and
            // 8192 stays.
            val size = min(1024 * 1024, max(4096, capacity))
            return ql.t_2(mr.i_2(), size)
        }

        @JvmStatic
        val isDalvikVm: Boolean
            get() = "Dalvik" == System.getProperty("java.vm.name")

        /**
         * The two specs differ only in which coordinate of the second ig.e1_2 value is infinite.
         */
        @JvmStatic
        fun createVerticalSpec(list: MutableList<*>) =
            p1.h0_2(list, null, ig.e1_2.c(0.0f, 0.0f), ig.e1_2.c(0.0f, Float.POSITIVE_INFINITY), 0)

        @JvmStatic
        fun createHorizontalSpec(list: MutableList<*>) =
            p1.h0_2(list, null, ig.e1_2.c(0.0f, 0.0f), ig.e1_2.c(Float.POSITIVE_INFINITY, 0.0f), 0)
    }

    override fun a(configuration: a8.b_2): a8.d_2 {
        // Passes the five configuration fields in order to a new b8.h_2.
        return b8.h_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)
    }

    override fun accept(value: Any?) {
    }

    override fun b(code: Int, payload: Serializable?) {
    }

    override fun c(factories: xa.w_2): xa.q_2<Any?, Any?> {
        return xa.x_2(factories.build(xa.g_2::class.java, InputStream::class.java), 1)
    }

    override fun construct(): Any {
        return ArrayList<Any?>()
    }

    override fun create(): Any {
        return ArrayList<Any?>()
    }

    /**
     * Reports 1 whatever the options are.
     */
    override fun d(options: ra.h_2): Int {
        return 1
    }

    override fun e(data: Any?, file: File, options: ra.h_2): Boolean {
        // Data of any other type throws ClassCastException; an IOException while writing the file
        // yields false instead.
        val drawable = (data as ta.y_2<*>).get() as eb.c_2
        return try {
            nb.b_2.d((drawable.a.b as eb.h_2).a(), file)
            true
        } catch (e: IOException) {
            false
        }
    }

    override fun f(listener: gb.h_2) {
        listener.onStart()
    }

    override fun g(retriever: MediaMetadataRetriever, data: Any?) {
        // data must be a ParcelFileDescriptor, whose file descriptor becomes the retriever's
        // source.
        retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    override fun h(listener: gb.h_2) {
    }

    override fun h0() {
    }

    override fun l0(bitmap: Bitmap, source: ua.a_2) {
    }

    @Synchronized
    fun getFacebookManager(): com.facebook.e0_2 {
        // Builds the shared com.facebook.e0_2 once, from i5.c_2.a(com.facebook.r_2.a()) and
        // ea.b_2(5), and later calls return that same object.
        if (com.facebook.e0_2.e == null) {
            val broadcastManager = i5.c_2.a(com.facebook.r_2.a())
            com.facebook.e0_2.e = com.facebook.e0_2(broadcastManager, ea.b_2(5))
        }
        return com.facebook.e0_2.e!!
    }

    override fun toString(): String {
        // Only kind 9 gets a custom name, and every other kind falls back to Object's default.
        return when (kind) {
            9 -> "EmptyConsumer"
            else -> super.toString()
        }
    }
}
