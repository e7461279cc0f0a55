package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program under Robolectric, its host: the Application named in the manifest, then the
 * launcher activity and each screen it hands over to, as a user goes on a first run (on onboarding:
 * the first tool of the survey, then Next through its walkthrough to its last page). Prints what
 * each screen shows and saves a screenshot of it in target/. Run it with README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHost {
    @Test
    fun start() {
        AppTestSupport.server
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        while (intent != null && step < 5) {
            val activityClass = runCatching { Class.forName(intent.component!!.className) }.getOrNull()
            if (activityClass == null) {
                println("Next screen: ${intent.component?.className ?: intent} (not in the build yet)")
                break
            }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(activityClass as Class<Activity>, intent).setup().get()
            AppTestSupport.idleUntil(3_000) { activity.isFinishing }
            show(activity, ++step)
            if (activity is OnboardingActivity) {
                val survey = AppTestSupport.screenTexts(activity)
                AppTestSupport.tap(activity, survey[1])
                AppTestSupport.settle(activity)
                show(activity, ++step)
                while (!activity.isFinishing && app.getString(R.string.common_next) in AppTestSupport.screenTexts(activity)) {
                    AppTestSupport.tap(activity, app.getString(R.string.common_next))
                }
                // The walkthrough's last page leads home.
                AppTestSupport.settle(activity)
                show(activity, ++step)
                AppTestSupport.tap(activity, app.getString(R.string.home_button_floating))
            }
            intent = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        }
        AppTestSupport.endStart()
    }

    private fun show(activity: Activity, step: Int) {
        val shot = AppTestSupport.screenshot(activity, "screen-$step-${activity.javaClass.simpleName}")
        println("Screen $step: ${activity.javaClass.name}")
        println("  shows: ${AppTestSupport.screenTexts(activity)}")
        println("  screenshot: ${shot.absolutePath}")
    }
}
