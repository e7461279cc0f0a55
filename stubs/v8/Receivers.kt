// Stand-ins for Firebase Crashlytics' R8-renamed analytics event receivers (Firebase is not served): j the
// receiver of Crashlytics' own ("clx") events, n_2 the breadcrumb receiver; each keeps the events it is given.
package v8

import android.os.Bundle

open class j : eg.b_2 {
    @JvmField val events = ArrayList<Pair<String, Bundle>>()

    override fun b(params: Bundle, eventName: String) {
        synchronized(events) { events.add(eventName to params) }
    }
}

class n_2 : j()

