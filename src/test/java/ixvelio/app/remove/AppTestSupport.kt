package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.server.StandInServer
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** What the tests share: the stand-in server the app talks to, and what each test leaves behind. */
object AppTestSupport {
    /** Started once per JVM, before any Application starts, and named as the app's base endpoint. */
    val server: StandInServer by lazy { StandInServer.start().useAsBaseEndpoint() }

    /** Ends what the Application's start made process-wide, so the next test's Application can start. */
    fun endStart() {
        stopKoin()
        FirebaseApp.getApps(IxveLioApplication.instance).forEach(FirebaseApp::delete)
    }

    /**
     * Runs the main looper until [done], for at most [timeoutMs] of real time: work on background
     * threads (DataStore, billing, the network) posts back to it while it runs.
     */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** The next screen started (permission requests aside), waiting for background work. */
    fun nextScreen(): Intent {
        var next: Intent? = null
        idleUntil {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }?.also { next = it } != null
        }
        return next!!
    }

    /**
     * Taps the on-screen Compose node showing [text], as a finger would: once it stands still and no
     * animation runs (a pager still scrolling takes a tap as a stop, not as a click).
     */
    fun tap(activity: Activity, text: String) {
        var last: Rect? = null
        idleUntil {
            val still = node(activity, text)?.boundsInRoot.let { now -> (now != null && now == last).also { last = now } }
            still && animationsDone(activity)
        }
        val view = composeViews(activity.window.decorView).first { v -> nodes(v).any { text in it.texts() } }
        val center = nodes(view).first { text in it.texts() }.boundsInRoot.center
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, center.x, center.y, 0))
        idleUntil(1_000) { false }
    }

    /** Runs the main looper until no Compose animation of [activity] runs (a screen transition, a pager). */
    fun settle(activity: Activity) = idleUntil { animationsDone(activity) }

    private fun animationsDone(activity: Activity) =
        composeViews(activity.window.decorView).none { it.scene?.hasInvalidations() == true }

    private fun node(activity: Activity, text: String): SemanticsNode? =
        composeViews(activity.window.decorView).flatMap { nodes(it) }.firstOrNull { text in it.texts() }

    private fun composeViews(view: View): List<AbstractComposeView> = when (view) {
        is AbstractComposeView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view's shown semantics nodes: a pager also composes (clipped away) the pages beside the shown one. */
    private fun nodes(view: AbstractComposeView) =
        view.scene?.semanticsOwners.orEmpty().flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }
            .filter { !it.boundsInRoot.isEmpty }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    /** The texts on screen: TextViews and the text of hosted Compose content. */
    fun screenTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when (view) {
        is AbstractComposeView -> nodes(view).flatMap { it.texts() }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the activity's window into target/<name>.png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
