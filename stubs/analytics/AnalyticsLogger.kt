// Stand-in for Firebase's AnalyticsConnector as Crashlytics logs through it (Firebase is not served): log(origin,
// name, params) records the event; nothing leaves the device here.
package analytics

import android.os.Bundle

class AnalyticsLogger {
    @JvmField val events = ArrayList<Triple<String, String, Bundle>>()

    fun log(origin: String, name: String, params: Bundle) {
        synchronized(events) { events.add(Triple(origin, name, params)) }
    }
}
