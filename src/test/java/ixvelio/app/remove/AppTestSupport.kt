package ixvelio.app.remove

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import ixvelio.app.remove.server.StandInServer
import org.koin.core.context.stopKoin
import java.io.File

/** What the tests share: the stand-in server the app talks to, and what each test leaves behind. */
object AppTestSupport {
    /** Started once per JVM, before any Application starts, and named as the app's base endpoint. */
    val server: StandInServer by lazy { StandInServer.start().useAsBaseEndpoint() }

    /** Ends what the Application's start made process-wide, so the next test's Application can start. */
    fun endStart() {
        stopKoin()
        FirebaseApp.getApps(IxveLioApplication.instance).forEach(FirebaseApp::delete)
    }

    /** The texts on screen: TextViews and the text of hosted Compose content. */
    fun screenTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when (view) {
        is AbstractComposeView -> view.scene?.semanticsOwners.orEmpty()
            .flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the activity's window into target/<name>.png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(360), root.height.coerceAtLeast(640), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
