// Stand-in for Firebase Crashlytics' R8-renamed AnalyticsEventReceiver: b(params, name) takes one analytics event.
package eg

interface b_2 {
    fun b(params: android.os.Bundle, eventName: String)
}
