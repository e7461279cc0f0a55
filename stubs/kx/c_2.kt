// Stand-in for Timber's R8-renamed internals (timber.log.Timber): b_2 is Timber.Tree, c_2 holds the
// planted trees (Timber.Forest). Only the members the app calls; each call really reaches every
// planted tree.
package kx

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

abstract class b_2 {
    private val explicitTag = ThreadLocal<String>()

    /** Writes one prepared log line. */
    abstract fun g(exception: Throwable?, priority: Int, tag: String?, message: String)

    /** Tags the next call on this thread (Timber.tag). */
    open fun i(tag: String) = explicitTag.set(tag)

    /** Debug message (Timber.d). */
    open fun b(message: String?, vararg args: Any?) = log(Log.DEBUG, null, message, args)

    /** Warning with a throwable (Timber.w). */
    open fun c(t: Throwable?) = log(Log.WARN, t, null, emptyArray())

    /** Error with a throwable and a message (Timber.e). */
    open fun d(t: Throwable?, message: String?, vararg args: Any?) = log(Log.ERROR, t, message, args)

    /** Error with a throwable (Timber.e). */
    open fun f(t: Throwable?) = log(Log.ERROR, t, null, emptyArray())

    private fun log(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
        val tag = explicitTag.get()?.also { explicitTag.remove() }
        var text = if (message.isNullOrEmpty()) "" else if (args.isEmpty()) message else message.format(*args)
        if (t != null) {
            val trace = StringWriter().also { t.printStackTrace(PrintWriter(it, false)) }.toString()
            text = if (text.isEmpty()) trace else "$text\n$trace"
        }
        if (text.isEmpty()) return
        g(t, priority, tag, text)
    }
}

object c_2 {
    @JvmField val b = ArrayList<b_2>()
    @JvmField @Volatile var c: Array<b_2> = emptyArray()

    /** The forest: hands every call to each planted tree. */
    @JvmField val a: b_2 = object : b_2() {
        override fun g(exception: Throwable?, priority: Int, tag: String?, message: String) {}
        override fun i(tag: String) = c.forEach { it.i(tag) }
        override fun b(message: String?, vararg args: Any?) = c.forEach { it.b(message, *args) }
        override fun c(t: Throwable?) = c.forEach { it.c(t) }
        override fun d(t: Throwable?, message: String?, vararg args: Any?) = c.forEach { it.d(t, message, *args) }
        override fun f(t: Throwable?) = c.forEach { it.f(t) }
    }
}
