// Stand-ins for the Facebook SDK's R8-renamed app event queue (com.facebook.appevents; its keys b_2, events e_2 and
// a key's pending events r_2 are in AppEventsState.kt): h_2 the queue (a the pending events by key, the
// AppEventCollection com.bumptech.glide.h_2; b its executor; c the flush scheduled, d the
// scheduled flush; d(reason) flushes), j the flush behaviour, n_2 the flush reasons. TaskRunnable kinds 20 and 21
// add an event and persist a key's events. Facebook's server is not reached here, so a flush drops the events.
package com.facebook.appevents

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

enum class j { AUTO, EXPLICIT_ONLY }

enum class n_2 { EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT }

object h_2 {
    @JvmField val a = com.bumptech.glide.h_2(0)

    @JvmField val b: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "fb-app-events").apply { isDaemon = true }
    }

    @JvmField var c: ScheduledFuture<*>? = null

    @JvmField val d = Runnable {
        c = null
        d(n_2.TIMER)
    }

    /** Flushes the pending events: no Facebook server is reached here, so they are dropped. */
    @JvmStatic
    fun d(reason: n_2) {
        synchronized(a) { a.a.clear() }
    }
}
