/*
 * Keeps one r_2 state object for each b_2 key in a HashMap. Each state is created on first use
 * from the app's attribution identifiers and an anonymous device id. a merges a batch of events
 * grouped by key into these states, creating any that are missing through c. Every method is
 * synchronized on the instance, so merging, lookup and creation do not interleave.
 */
package com.bumptech.glide

import attribution.AttributionLookup
import com.facebook.appevents.r_2
import instrument.CrashShield
import java.util.HashMap
import logging.EventLogger

class h_2(variant: Int) {
    @JvmField
    val a: HashMap<com.facebook.appevents.b_2, com.facebook.appevents.r_2>

    init {
        when (variant) {
            1 -> a = HashMap()
            else -> a = HashMap()
        }
    }

    /**
     * If CrashShield reports the batch as disabled, or reading its entries throws (the error goes
     * to CrashShield), entries stays null and the method returns without changes.
     */
    @Synchronized
    fun a(eventsToPersist: com.facebook.appevents.q_2) {
        var entries: Set<Map.Entry<com.facebook.appevents.b_2, List<com.facebook.appevents.e_2>>>? = null
        if (!CrashShield.isDisabled(eventsToPersist)) {
            try {
                entries = eventsToPersist.a.entries
            } catch (th: Throwable) {
                CrashShield.handleThrowable(eventsToPersist, th)
            }
        }
        for ((key, eventsList) in entries ?: return) {
            // A key whose state cannot be created is skipped, so its events are dropped.
            val state = c(key) ?: continue
            for (event in eventsList) {
                state.a(event)
            }
        }
    }

    /**
     * Lookup only; unlike c, this never creates a state.
     */
    @Synchronized
    fun b(
        accessTokenAppIdPair: com.facebook.appevents.b_2
    ): com.facebook.appevents.r_2? {
        return a[accessTokenAppIdPair]
    }

    @Synchronized
    fun c(accessTokenAppId: com.facebook.appevents.b_2): com.facebook.appevents.r_2? {
        var state = a[accessTokenAppId]
        if (state == null) {
            val context = com.facebook.r_2.a()
            // Without attribution identifiers nothing is created or stored, and null is returned.
            val attributionIdentifiers = AttributionLookup.lookup(context) ?: return null
            val anonymousAppDeviceGUID = EventLogger.getAnonymousDeviceId(context)
            state = com.facebook.appevents.r_2(attributionIdentifiers, anonymousAppDeviceGUID)
        }
        if (state == null) {
            return null
        }
        a[accessTokenAppId] = state
        return state
    }

    /**
     * Returns the map's own key view, not a copy.
     */
    @Synchronized
    fun d(): Set<com.facebook.appevents.b_2> {
        return a.keys
    }
}
