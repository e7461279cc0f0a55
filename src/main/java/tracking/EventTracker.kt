package tracking

import android.os.Bundle
import app.firebase.analytics.FirebaseAnalyticsHolder

/** The collage screen's analytics events (Firebase Analytics). */
object EventTracker {
    fun logTemplateSelected(name: String) {
        FirebaseAnalyticsHolder.analytics.logEvent("COLLAGE_CLICK_LAYOUT", Bundle().apply { putString("layout_name", name) })
    }

    /** The event of a background colour picked; logged by its log(). */
    fun colorSelected(color: String) = Event("COLLAGE_CLICK_BG_COLOR", Bundle().apply { putString("color", color) })

    class Event(private val name: String, private val params: Bundle) {
        fun log() = FirebaseAnalyticsHolder.analytics.logEvent(name, params)
    }
}
