// Stand-ins for the Facebook SDK's R8-renamed app-events types: b_2 AccessTokenAppIdPair (an access token and
// an app id), e_2 AppEvent (its companion's f: the event names already validated, shared and locked by
// its users), q_2 PersistedEvents (the stored events a of each pair) and r_2 SessionEventsState
// (the events of one pair waiting to be sent; nothing sends them here).
package com.facebook.appevents

import attribution.AttributionIdentifiers

data class b_2(val accessTokenString: String?, val applicationId: String)

class e_2 {
    companion object {
        @JvmField val f: HashSet<String> = HashSet()
    }
}

class q_2(@JvmField val a: HashMap<b_2, List<e_2>> = HashMap())

class r_2(val attributionIdentifiers: AttributionIdentifiers, val anonymousAppDeviceGUID: String) {
    /** The events waiting. */
    @JvmField val c = ArrayList<e_2>()

    /** Adds [event] to the events waiting. */
    @Synchronized
    fun a(event: e_2) {
        c.add(event)
    }
}
