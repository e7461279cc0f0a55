package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.server.StandInServer
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.math.abs
import java.time.Duration

/** What the tests share: the stand-in server the app talks to, and what each test leaves behind. */
object AppTestSupport {
    /** Started once per JVM, before any Application starts, and named as the app's base endpoint. */
    val server: StandInServer by lazy { StandInServer.start().useAsBaseEndpoint() }

    /**
     * A test class's rule: no server at the app's endpoint (nothing listens there), set before any of its tests'
     * apps start, as the API client takes the endpoint when it is first built; the stand-in server's after.
     */
    fun noServer() = object : org.junit.rules.ExternalResource() {
        override fun before() { System.setProperty(ixvelio.app.remove.network.ApiEndpoint.PROPERTY, "http://127.0.0.1:9/") }
        override fun after() { server.useAsBaseEndpoint() }
    }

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
     * Taps the control showing [text] (a View's text or content description, or a Compose node's
     * text), on the top-most window that shows it, as a finger would: a Compose node once it stands
     * still and no animation runs (a pager still scrolling takes a tap as a stop, not as a click).
     */
    fun tap(activity: Activity, text: String) {
        var last: Rect? = null
        // Not on screen: scrolled to, as a finger would, down the screen's scrollable lists.
        if (!idleUntil(3_000) { shownView(activity, text) != null || node(activity, text) != null }) {
            repeat(10) {
                if (shownView(activity, text) != null || node(activity, text) != null) return@repeat
                roots(activity).flatMap(::composeViews).flatMap { nodes(it) }.filter { it.config.contains(SemanticsActions.ScrollBy) }
                    .forEach { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, it.boundsInRoot.height * 0.7f) }
                roots(activity).flatMap(::views).filter { it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, it.height * 7 / 10) }
                idleUntil(500) { false }
            }
        }
        idleUntil {
            shownView(activity, text) != null ||
                node(activity, text)?.boundsInRoot.let { now -> (now != null && now == last).also { last = now } } && animationsDone(activity)
        }
        val shown = shownView(activity, text)
        if (shown != null) {
            val control = generateSequence(shown) { it.parent as? View }.firstOrNull { it.isClickable }
                ?: error("\"$text\" is shown but nothing clickable holds it")
            // A disabled control is waited for, as a user waits for it (a server's task: up to a minute).
            idleUntil(60_000) { control.isEnabled }
            control.performClick()
        } else {
            val view = roots(activity).flatMap(::composeViews).firstOrNull { v -> nodes(v).any { text in it.texts() } }
                ?: error("No control shows \"$text\"; the screen shows ${screenTexts(activity)}")
            touch(view, nodes(view).first { text in it.texts() }.boundsInRoot.center.let { it.x to it.y })
        }
        idleUntil(1_000) { false }
    }

    private fun touch(view: View, at: Pair<Float, Float>) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.first, at.second, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at.first, at.second, 0))
    }

    /**
     * The [n]-th photo (from 1) of the screen's picker grid: a list's item showing a decoded image, or
     * a Compose grid's clickable tile (square, no text).
     */
    fun tapPhoto(activity: Activity, n: Int) {
        fun cells() = roots(activity).flatMap(::views).filterIsInstance<RecyclerView>().flatMap { grid ->
            val items = (0 until grid.childCount).map { grid.getChildAt(it) }
            // A video's frame can't be decoded here: a grid with no decoded image counts its image cells.
            items.filter { cell -> views(cell).any { it is ImageView && it.drawable is BitmapDrawable } }.ifEmpty {
                items.filter { cell -> views(cell).any { it is ImageView } && views(cell).none { it is TextView && it.text.isNotEmpty() } }
            }
        }
        fun tiles() = roots(activity).flatMap(::composeViews).flatMap { view -> nodes(view).map { view to it } }.filter { (_, node) ->
            val size = node.boundsInRoot.size
            node.config.contains(SemanticsActions.OnClick) && node.texts().isEmpty() && abs(size.width - size.height) < size.width / 5 && size.width > 40
        }.sortedWith(compareBy({ it.second.boundsInRoot.top }, { it.second.boundsInRoot.left }))
        idleUntil { cells().size >= n || tiles().size >= n }
        val cell = cells().getOrNull(n - 1)
        if (cell != null) {
            (views(cell).firstOrNull { it.isClickable } ?: cell).performClick()
        } else {
            val (view, tile) = tiles().getOrNull(n - 1) ?: error("The screen shows ${cells().size + tiles().size} photos, not $n")
            touch(view, tile.boundsInRoot.center.let { it.x to it.y })
        }
        idleUntil(1_000) { false }
    }

    /** The [n]-th (from 1, top to bottom) clickable Compose control that shows no text: an icon button. */
    fun tapIcon(activity: Activity, n: Int) {
        fun icon() = roots(activity).flatMap(::composeViews).flatMap { view -> nodes(view).map { view to it } }
            .filter { (_, node) -> node.config.contains(SemanticsActions.OnClick) && node.texts().isEmpty() }
            .sortedWith(compareBy({ it.second.boundsInRoot.top }, { it.second.boundsInRoot.left })).getOrNull(n - 1)
        var last: Rect? = null
        // Tapped once it stands still and no animation runs, as tap does.
        idleUntil { icon()?.second?.boundsInRoot.let { now -> (now != null && now == last).also { last = now } } && animationsDone(activity) }
        val (view, icon) = icon() ?: error("No icon $n")
        touch(view, icon.boundsInRoot.center.let { it.x to it.y })
        idleUntil(1_000) { false }
    }

    /** The small mark (a clickable under 40 px, no text) on the [n]-th photo tile of the screen's Compose picker grid. */
    fun tapPhotoMark(activity: Activity, n: Int) {
        val clickables = roots(activity).flatMap(::composeViews).flatMap { view -> nodes(view).map { view to it } }
            .filter { (_, node) -> node.config.contains(SemanticsActions.OnClick) && node.texts().isEmpty() }
        val tile = clickables.map { it.second }.filter { it.boundsInRoot.size.let { s -> abs(s.width - s.height) < s.width / 5 && s.width > 40 } }
            .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left })).getOrNull(n - 1) ?: error("No photo $n")
        val (view, mark) = clickables.first { (_, node) -> node.boundsInRoot.width <= 40 && tile.boundsInRoot.contains(node.boundsInRoot.center) }
        touch(view, mark.boundsInRoot.center.let { it.x to it.y })
        idleUntil(1_000) { false }
    }

    /** A finger drawn across the top window from (x1, y1) to (x2, y2), given as fractions of its size. */
    fun drag(activity: Activity, x1: Float, y1: Float, x2: Float, y2: Float) {
        // A non-focusable popup (a tooltip) takes no touch outside itself: the finger lands on the window under it,
        // and a popup that watches outside touches is told (it closes, as on a device).
        val (popups, windows) = roots(activity).partition { ((it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE != 0 }
        popups.forEach { it.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0)) }
        val window = windows.last()
        val (w, h) = window.width.toFloat() to window.height.toFloat()
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1 * w, y1 * h, 0))
        for (i in 1..20) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 10L * i, MotionEvent.ACTION_MOVE, (x1 + (x2 - x1) * i / 20) * w, (y1 + (y2 - y1) * i / 20) * h, 0))
        }
        window.dispatchTouchEvent(MotionEvent.obtain(0, 220, MotionEvent.ACTION_UP, x2 * w, y2 * h, 0))
        idleUntil(1_000) { false }
    }

    /** Types [text] into the focused field (a View's EditText or a Compose text field); false if none is. */
    fun type(activity: Activity, text: String): Boolean {
        val field = roots(activity).flatMap(::views).filterIsInstance<EditText>().firstOrNull { it.isFocused }
        val node = roots(activity).flatMap(::composeViews).flatMap { nodes(it) }
            .firstOrNull { it.config.contains(SemanticsActions.SetText) && it.config.getOrNull(SemanticsProperties.Focused) == true }
        if (field != null) field.setText(text) else node?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) ?: return false
        idleUntil(1_000) { false }
        return true
    }

    /** The windows shown: the activity's, then its dialogs and sheets (top-most last). */
    fun roots(activity: Activity): List<View> =
        listOf(activity.window.decorView) + WindowManagerGlobal.getInstance().windowViews
            .filter { window ->
                // A dialog's window carries the activity's token, a popup's the activity window's.
                val token = (window.layoutParams as? WindowManager.LayoutParams)?.token
                window !== activity.window.decorView && window.isShown && token != null &&
                    (token == activity.window.attributes.token || token == activity.window.decorView.windowToken)
            }

    /** The views of [type] in [view]'s tree (itself included). */
    fun <T : View> views(view: View, type: Class<T>): List<T> = views(view).filterIsInstance(type)

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shownView(activity: Activity, text: String): View? = roots(activity).reversed().flatMap(::views)
        .firstOrNull { it.isShown && (it.contentDescription?.toString() == text || (it as? TextView)?.text?.toString() == text) }

    /** Runs the main looper until no Compose animation of [activity] runs (a screen transition, a pager). */
    fun settle(activity: Activity) = idleUntil { animationsDone(activity) }

    private fun animationsDone(activity: Activity) =
        roots(activity).flatMap(::composeViews).none { it.scene?.hasInvalidations() == true }

    private fun node(activity: Activity, text: String): SemanticsNode? =
        roots(activity).flatMap(::composeViews).flatMap { nodes(it) }.firstOrNull { text in it.texts() }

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
    fun screenTexts(activity: Activity): List<String> = roots(activity).flatMap(::texts)

    private fun texts(view: View): List<String> = when (view) {
        is AbstractComposeView -> nodes(view).flatMap { it.texts() }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the activity's window, with its dialogs and sheets over it, into target/<name>.png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        roots(activity).drop(1).forEach { window ->
            val bottom = ((window.layoutParams as? WindowManager.LayoutParams)?.gravity ?: 0) and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
            canvas.save()
            canvas.translate((root.width - window.width) / 2f, if (bottom) (root.height - window.height).toFloat() else (root.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        return File("target/$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
