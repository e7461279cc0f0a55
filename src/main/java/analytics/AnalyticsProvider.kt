package analytics

import app.firebase.analytics.FirebaseAnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics instance (FirebaseAnalyticsHolder's), under the name ComponentProvider reads it by. */
object AnalyticsProvider {
    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics = FirebaseAnalyticsHolder.analytics
}
