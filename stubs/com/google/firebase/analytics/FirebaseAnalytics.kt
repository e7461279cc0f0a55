// Stand-in for Firebase Analytics (not served as a jar). Analytics reports to Google's servers, which
// can't be reached here: events and user properties are kept in memory, in the order they came.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    /** The measurement client (R8-renamed members: zzy logs an event, zzO sets a user property). */
    class Measurement {
        val events = ArrayList<Pair<String, Bundle?>>()
        val userProperties = LinkedHashMap<String, String?>()

        fun zzy(name: String, params: Bundle?) = synchronized(this) { events.add(name to params); Unit }

        fun zzO(origin: String?, name: String, value: Any?, setOnDevice: Boolean) =
            synchronized(this) { userProperties[name] = value?.toString() }
    }

    @JvmField val a = Measurement()

    fun logEvent(name: String, params: Bundle?) = a.zzy(name, params)

    fun setUserProperty(name: String, value: String?) = a.zzO(null, name, value, false)

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
