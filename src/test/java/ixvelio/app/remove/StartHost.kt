package ixvelio.app.remove

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File

/**
 * Starts the program under Robolectric, its host: the Application named in the manifest, then the
 * launcher activity and each screen it hands over to. Prints what each screen shows and saves a
 * screenshot of it in target/. Run it with README's start command.
 *
 * What a user does comes as system properties: `photos` (comma-separated image or video files, put
 * into the media store as a gallery holds them before the app starts), `taps` (`;`-separated: on each
 * screen in turn, the control showing that text, `photo N`, the N-th photo of a picker grid, or
 * `drag x1,y1 x2,y2`, a finger drawn across the screen between two points given as fractions of it),
 * `type` (`;`-separated: typed, in turn, into a field a tap leaves focused) and `share` (a file put into the
 * media store and shared to the app as another app shares it, ACTION_SEND, in place of the launcher; where
 * several screens answer, the first tap names one by its label). A permission the app asks
 * for is allowed, as a user would. Without `taps` it goes as a user on a first run: on onboarding the
 * first tool of the survey, then Next through its walkthrough to its last page, then home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHost {
    private val app = RuntimeEnvironment.getApplication()
    /** The screens open, the top one last, each with the request code it was started for (or null). */
    private val screens = ArrayList<Pair<ActivityController<Activity>, Int?>>()
    private var step = 0
    private val shown = HashSet<Activity>()
    private val photos = ArrayList<android.net.Uri>()
    /** A photo asked of the system's picker (GET_CONTENT): the asking screen and its request; `photo N` answers it. */
    private var systemPick: Pair<Activity, Intent>? = null

    @Test
    fun start() {
        AppTestSupport.server
        println("Application: ${app.javaClass.name}")
        val store = MediaStoreHost.install()
        System.getProperty("photos")?.split(',')?.filter { it.isNotBlank() }?.forEach { println("Media store: ${store.add(File(it.trim())).also(photos::add)} <- $it") }
        val shared = System.getProperty("share")?.let { println("Media store: ${store.add(File(it.trim())).also(photos::add)} <- $it (shared)"); photos.last() }
        val taps = System.getProperty("taps")?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toMutableList()
        val typed = ArrayDeque(System.getProperty("type")?.split(';').orEmpty())
        open(shared?.let { share(it, taps) } ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        follow()
        if (taps == null) firstRun()
        taps?.forEach { tap ->
            val top = screens.lastOrNull()?.first?.get() ?: return@forEach println("No screen left to tap \"$tap\" on")
            println("Tap: $tap")
            val drag = Regex("drag ([\\d.]+),([\\d.]+) ([\\d.]+),([\\d.]+)").matchEntire(tap)?.groupValues?.drop(1)?.map { it.toFloat() }
            when {
                drag != null -> AppTestSupport.drag(top, drag[0], drag[1], drag[2], drag[3])
                else -> Regex("photo (\\d+)").matchEntire(tap)?.let { m ->
                    systemPick?.let { (asking, request) -> systemPick = null
                        shadowOf(asking).receiveResult(request, Activity.RESULT_OK, Intent().setData(photos[m.groupValues[1].toInt() - 1])) }
                        ?: AppTestSupport.tapPhoto(top, m.groupValues[1].toInt())
                } ?: AppTestSupport.tap(top, tap)
            }
            if (typed.isNotEmpty() && AppTestSupport.type(top, typed.first())) println("Typed: ${typed.removeFirst()}")
            follow()
        }
        println("Media store holds: ${store.files().map { it.name }}")
        AppTestSupport.endStart()
    }

    /** The first run's walk: on onboarding, the first tool of the survey, Next to the walkthrough's end, then home. */
    private fun firstRun() {
        val activity = screens.lastOrNull()?.first?.get() as? OnboardingActivity ?: return
        AppTestSupport.tap(activity, AppTestSupport.screenTexts(activity)[1])
        AppTestSupport.settle(activity)
        show(activity)
        while (!activity.isFinishing && app.getString(R.string.common_next) in AppTestSupport.screenTexts(activity)) {
            AppTestSupport.tap(activity, app.getString(R.string.common_next))
        }
        AppTestSupport.settle(activity)
        show(activity)
        // The walkthrough's last page leads home.
        AppTestSupport.tap(activity, app.getString(R.string.home_button_floating))
        follow()
    }

    /** Another app shares [uri] (ACTION_SEND): the screen the manifest resolves it to; where several answer, the first tap names one by its label, as on the share sheet. */
    private fun share(uri: android.net.Uri, taps: MutableList<String>?): Intent {
        val intent = Intent(Intent.ACTION_SEND).setType(app.contentResolver.getType(uri)).putExtra(Intent.EXTRA_STREAM, uri)
        val targets = app.packageManager.queryIntentActivities(intent, 0)
        println("Share targets: ${targets.map { it.loadLabel(app.packageManager) }}")
        val target = targets.singleOrNull() ?: taps?.removeFirstOrNull().let { tap -> targets.first { it.loadLabel(app.packageManager) == tap } }
        return intent.setClassName(app, target.activityInfo.name)
    }

    /** Opens the screen [intent] names, or, where one of that class is open (singleTask, a new intent to it), hands it the intent. */
    private fun open(intent: Intent) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        val activityClass = name?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (activityClass == null) {
            println("Next screen: ${name ?: intent} (${if (name == null) "leaves the app" else "not in the build yet"}), extras: ${intent.extras?.keySet()?.associateWith { intent.extras?.get(it) }}")
            val asking = screens.lastOrNull()?.first?.get()
            if (intent.action == Intent.ACTION_GET_CONTENT && asking != null && shadowOf(asking).peekNextStartedActivityForResult()?.intent?.filterEquals(intent) == true) {
                shadowOf(asking).nextStartedActivityForResult
                systemPick = asking to intent
            }
            return
        }
        val open = screens.indexOfFirst { it.first.get().javaClass == activityClass }
        if (open >= 0 && (intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 ||
                app.packageManager.getActivityInfo(ComponentName(app, name), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)) {
            while (screens.size > open + 1) screens.removeAt(screens.size - 1).first.pause().stop().destroy()
            screens[open].first.newIntent(intent)
        } else {
            val parent = screens.lastOrNull()?.first?.get()
            val forResult = parent?.let { shadowOf(it).peekNextStartedActivityForResult() }?.takeIf { it.intent.filterEquals(intent) }
            if (forResult != null) shadowOf(parent).nextStartedActivityForResult
            @Suppress("UNCHECKED_CAST")
            screens += Robolectric.buildActivity(activityClass as Class<Activity>, intent).setup() to forResult?.requestCode
        }
    }

    /** Follows what the last step started or ended: permission requests, new screens, finished ones; then shows the top screen. */
    private fun follow() {
        while (true) {
            val top = screens.lastOrNull()?.first?.get() ?: return
            // (A permission request also lands among the started screens; it is answered below.)
            while (shadowOf(app).peekNextStartedActivity()?.action == PERMISSIONS) shadowOf(app).nextStartedActivity
            AppTestSupport.idleUntil(3_000) {
                top.isFinishing || shadowOf(app).peekNextStartedActivity() != null || shadowOf(top).peekNextStartedActivityForResult()?.intent?.action == PERMISSIONS
            }
            if (top !in shown && (top.isFinishing || shadowOf(app).peekNextStartedActivity().let { it != null && it.action != PERMISSIONS })) show(top)
            if (shadowOf(top).peekNextStartedActivityForResult()?.intent?.action == PERMISSIONS) {
                val request = shadowOf(top).nextStartedActivityForResult
                val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
                println("Allows: ${names.toList()}")
                shadowOf(app).grantPermissions(*names)
                // The system's answer, delivered as Activity takes it, to the screen that asked (one below the top may have).
                val asking = screens.map { it.first.get() }.lastOrNull { ReflectionHelpers.getField<Boolean>(it, "mHasCurrentPermissionsRequest") } ?: top
                val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size))
                ReflectionHelpers.callInstanceMethod<Any>(
                    asking, "dispatchActivityResult", ClassParameter.from(String::class.java, "@android:requestPermissions:"),
                    ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Int::class.javaPrimitiveType, Activity.RESULT_OK),
                    ClassParameter.from(Intent::class.java, answer), ClassParameter.from(String::class.java, "host"),
                )
                continue
            }
            val next = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action != PERMISSIONS }
            if (next != null) {
                open(next)
                continue
            }
            if (top.isFinishing) {
                val (finished, requestCode) = screens.removeAt(screens.size - 1)
                val parent = screens.lastOrNull()?.first?.get()
                if (parent != null && requestCode != null) {
                    shadowOf(parent).receiveResult(finished.get().intent, shadowOf(top).resultCode, shadowOf(top).resultIntent)
                }
                finished.pause().stop().destroy()
                continue
            }
            show(top)
            return
        }
    }

    companion object {
        const val PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"

        /** The server is named as the base endpoint before the Application starts (its start may build the API client). */
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    private fun show(activity: Activity) {
        shown += activity
        val shot = AppTestSupport.screenshot(activity, "screen-${++step}-${activity.javaClass.simpleName}")
        println("Screen $step: ${activity.javaClass.name}")
        println("  shows: ${AppTestSupport.screenTexts(activity)}")
        println("  screenshot: ${shot.absolutePath}")
    }
}
