// Stand-in for Play services' DefaultClock (play-services-basement, an AAR no registry serves as a jar): the
// system clocks.
package com.google.android.gms.common.util

import android.os.SystemClock

class DefaultClock private constructor() {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    companion object {
        private val instance = DefaultClock()

        @JvmStatic
        fun getInstance(): DefaultClock = instance
    }
}
