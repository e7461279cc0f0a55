// Stand-ins for Firebase Performance's Trace and Counter with their R8-renamed fields (Firebase is not on the class
// path): a trace's h name, o start timer, p end timer (null while running), i counters by name, l subtraces, k the
// sessions it ran in, attributes its custom attributes; a counter's a() name and b() count.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.util.Timer

class Trace(@JvmField val h: String) {
    @JvmField val o = Timer()
    @JvmField var p: Timer? = null
    @JvmField val i = LinkedHashMap<String, Counter>()
    @JvmField val l = ArrayList<Trace>()
    @JvmField val k: MutableList<PerfSession?> = ArrayList()
    val attributes = LinkedHashMap<String, String>()
}

class Counter(private val name: String) {
    private var count = 0L

    fun a(): String = name

    fun b(): Long = count
}
