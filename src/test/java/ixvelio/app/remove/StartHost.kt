package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Starts the program under Robolectric, its host: the Application named in the manifest, then the
 * launcher activity and each screen it hands over to. Prints what each screen shows and saves a
 * screenshot of it in target/. Run it with README's start command.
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
        while (intent != null && step < 4) {
            val activityClass = runCatching { Class.forName(intent.component!!.className) }.getOrNull()
            if (activityClass == null) {
                println("Next screen: ${intent.component!!.className} (not in the build yet)")
                break
            }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(activityClass as Class<Activity>, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val shot = AppTestSupport.screenshot(activity, "screen-${++step}-${activityClass.simpleName}")
            println("Screen $step: ${activityClass.name}")
            println("  shows: ${AppTestSupport.screenTexts(activity)}")
            println("  screenshot: ${shot.absolutePath}")
            intent = shadowOf(app).nextStartedActivity
        }
        AppTestSupport.endStart()
    }
}
