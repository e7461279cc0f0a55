// Stand-in for Firebase Performance's Timer (Firebase is not on the class path): a its wall-clock start in
// microseconds; b(end) the microseconds from it to the end timer (to now while there is none).
package com.google.firebase.perf.util

class Timer {
    @JvmField val a = System.currentTimeMillis() * 1000L
    private val startNanos = System.nanoTime()

    fun b(end: Timer?): Long = ((end?.startNanos ?: System.nanoTime()) - startNanos) / 1000L
}
