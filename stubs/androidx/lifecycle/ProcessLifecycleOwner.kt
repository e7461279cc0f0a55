// Stands in for androidx.lifecycle:lifecycle-process (Android-only AAR): ProcessLifecycleOwner, the lifecycle
// of the whole app. CREATED once; STARTED/RESUMED while any activity is; ON_PAUSE and ON_STOP come 700 ms after
// the last activity pauses, so that a rotation or a switch between activities doesn't count. Driven by the
// Application's activity lifecycle callbacks (ComponentActivity attaches it in onCreate).
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * When the instance is first read it looks up the Application through
 * ActivityThread.currentApplication by reflection, unlike the library, which gets it at startup.
 * If that lookup fails, nothing follows the activities and the lifecycle stays at CREATED until
 * attach is given an Application. Any later call to attachTo returns at once because application
 * is already set.
 */
class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    private var startedCounter = 0
    private var resumedCounter = 0
    private var pauseSent = true
    private var stopSent = true
    private val handler = Handler(Looper.getMainLooper())
    private val registry = LifecycleRegistry(this)
    private var application: Application? = null

    private val delayedPauseRunnable = Runnable {
        dispatchPauseIfNeeded()
        dispatchStopIfNeeded()
    }

    override val lifecycle: Lifecycle get() = registry

    private fun activityStarted() {
        startedCounter++
        if (startedCounter == 1 && stopSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            stopSent = false
        }
    }

    private fun activityResumed() {
        resumedCounter++
        if (resumedCounter == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                pauseSent = false
            } else {
                handler.removeCallbacks(delayedPauseRunnable)
            }
        }
    }

    private fun activityPaused() {
        resumedCounter--
        if (resumedCounter == 0) handler.postDelayed(delayedPauseRunnable, TIMEOUT_MS)
    }

    private fun activityStopped() {
        startedCounter--
        dispatchStopIfNeeded()
    }

    private fun dispatchPauseIfNeeded() {
        if (resumedCounter == 0) {
            pauseSent = true
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    private fun dispatchStopIfNeeded() {
        if (startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            stopSent = true
        }
    }

    private fun attachTo(app: Application) {
        if (application != null) return
        application = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityPostStarted(activity: Activity) = activityStarted()
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPostResumed(activity: Activity) = activityResumed()
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) = activityPaused()
            override fun onActivityStopped(activity: Activity) = activityStopped()
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        internal const val TIMEOUT_MS = 700L

        private val newInstance: ProcessLifecycleOwner by lazy {
            ProcessLifecycleOwner().apply {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                currentApplication()?.let { attachTo(it) }
            }
        }

        @JvmStatic
        fun get(): LifecycleOwner = newInstance

        /** Starts following [application]'s activities (once; later calls do nothing). */
        @JvmStatic
        fun attach(application: Application?) {
            if (application != null) newInstance.attachTo(application)
        }

        /** The process's Application, which the real library gets from its startup ContentProvider. */
        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
