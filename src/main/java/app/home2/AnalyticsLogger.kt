package app.home2

import android.os.Bundle
import app.firebase.analytics.FirebaseAnalyticsHolder

/** Logs the analytics event [eventName] (no parameters) each time it is called. */
class AnalyticsLogger(private val eventName: String) : () -> Unit {
    override fun invoke() {
        FirebaseAnalyticsHolder.analytics.logEvent(eventName, Bundle())
    }
}
