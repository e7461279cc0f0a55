// Stand-in for Firebase Crashlytics' AnalyticsEventLogger: logEvent(bundle) logs one event.
package eventhooks

interface EventReceiver {
    fun logEvent(bundle: android.os.Bundle)
}
