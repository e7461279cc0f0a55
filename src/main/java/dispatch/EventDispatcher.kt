/*
 * Wraps one AppEvent and logs its name to Firebase Analytics when dispatch is called.
 */
package dispatch

import android.os.Bundle
import app.firebase.analytics.FirebaseAnalyticsHolder
import events.AppEvent

/** Logs an [AppEvent] to analytics. */
class EventDispatcher private constructor(private val event: AppEvent) {
    /**
     * The Bundle is empty, so no event parameters are sent.
     */
    fun dispatch() = FirebaseAnalyticsHolder.analytics.logEvent(event.eventName, Bundle())

    companion object {
        @JvmStatic
        fun from(event: AppEvent) = EventDispatcher(event)
    }
}
