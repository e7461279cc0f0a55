package app.firebase.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp

object FirebaseAnalyticsHolder {
    @Volatile
    @JvmField
    var instance: FirebaseAnalytics? = null

    @JvmField
    val lock = Any()

    @JvmStatic
    val analytics: FirebaseAnalytics
        get() {
            // The volatile field makes this unlocked read safe, and the second check under the
            // lock stops two threads both creating the instance.
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        val g = FirebaseApp.getInstance()
                        instance = FirebaseAnalytics.getInstance(g.applicationContext)
                    }
                }
            }
            return instance!!
        }

    /** The app's analytics (the [analytics] instance), in the call form the decompiled callers use. */
    @JvmStatic
    fun get(): FirebaseAnalytics = analytics

    /** The same, in the call form the collage's background menu uses. */
    @JvmStatic
    fun getInstance(): FirebaseAnalytics = analytics

    /** The same, in the call form the main editor's assistant uses. */
    @JvmStatic
    @JvmName("analyticsInstance")
    fun getAnalytics(): FirebaseAnalytics = analytics
}
