package tracking

import app.firebase.analytics.FirebaseAnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics instance (FirebaseAnalyticsHolder's). */
fun firebaseAnalytics(): FirebaseAnalytics = FirebaseAnalyticsHolder.analytics
