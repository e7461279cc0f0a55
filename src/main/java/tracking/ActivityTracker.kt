/*
 * Tracks the activity most recently started or resumed as currentActivity, and clears it when that
 * same activity is destroyed.
 */
package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Keeps the activity on screen; also observes the process lifecycle.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Set only by the callbacks below; null before any activity has started and after the tracked
     * one is destroyed.
     */
    var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer activity in place when an older one is destroyed after
        // it.
        if (currentActivity === activity) currentActivity = null
    }
}
