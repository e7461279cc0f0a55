package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.AppTestSupport.views
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** A cut-out drawn on the server's backgrounds; one of them, confirmed, opens in the layer editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundGenerationActivityTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun theCutOutIsDrawnOnTheBackgroundsAndOnePickedOpensTheEditor() {
        AppTestSupport.server
        val app = RuntimeEnvironment.getApplication()
        val cutOut = File(app.cacheDir, "cutout.png")
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        cutOut.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = Robolectric.buildActivity(BackgroundGenerationActivity::class.java, Intent(app, BackgroundGenerationActivity::class.java).putExtra("data", Uri.fromFile(cutOut))).setup().get()
        // Every listed background gets its picture; the progress goes once all are made.
        assertTrue(AppTestSupport.idleUntil { screen.viewModel.currentTemplates().orEmpty().let { it.isNotEmpty() && it.all { t -> t.background?.image?.path != null } } })
        AppTestSupport.idleUntil { screen.binding.layoutProgress.visibility == View.GONE }
        val first = screen.viewModel.currentTemplates()!!.first()
        val drawn = android.graphics.BitmapFactory.decodeFile(first.background!!.image!!.path)
        assertEquals(1080 to 1080, drawn.width to drawn.height)
        assertEquals(Color.RED, drawn.getPixel(540, 540))
        assertEquals(View.GONE, screen.binding.layoutProgress.visibility)
        // Resize: a 9:16 size from the sheet, and the backgrounds are drawn again at that size.
        AppTestSupport.tap(screen, "Resize")
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<ResizeBottomSheetFragment>().single()
        views(sheet.requireView(), TextView::class.java).first { it.text.startsWith("9:16") }.performClick()
        assertTrue(AppTestSupport.idleUntil(30_000) { screen.viewModel.currentTemplates()!!.all { it.background?.image?.path?.endsWith("1080x1920.png") == true } })
        // A background tapped, then confirmed: the layer editor opens on it.
        AppTestSupport.idleUntil { views(screen.binding.rcvList, TextView::class.java).isNotEmpty() }
        views(screen.binding.rcvList, TextView::class.java).first().performClick()
        AppTestSupport.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val open = AppTestSupport.nextScreen()
        assertEquals(LayerEditorActivity::class.java.name, open.component!!.className)
        @Suppress("DEPRECATION")
        val template = open.getParcelableExtra<Template>("data")!!
        assertTrue(File(Uri.parse(template.background!!.image!!.originPath).path!!).exists())
    }
}
