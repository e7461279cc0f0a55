package ixvelio.app.remove.screen.editor

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.media.internal.EditorLauncher
import ixvelio.app.remove.AppTestSupport
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main editor, opened as home opens it (EditorLauncher), on a photo. */
@RunWith(RobolectricTestRunner::class)
class MainEditorActivityTest {
    @Before
    fun setUp() {
        AppTestSupport.server
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    /** A 60x40 photo on a white ground with a red square in the middle. */
    private fun photo(): Uri {
        val image = BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 40) for (x in 0 until 60) image.setRGB(x, y, if (x in 20..39 && y in 10..29) 0xE02020 else 0xFAFAFA)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "editor_photo.png")
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    private fun open(photo: Uri): MainEditorActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        EditorLauncher.launch(home, photo, "editor_preview", false)
        return Robolectric.buildActivity(MainEditorActivity::class.java, AppTestSupport.nextScreen()).setup().get()
    }

    @Test
    fun opensOnThePhotoWithItsTabsAndServices() {
        val photo = photo()
        val activity = open(photo)
        val canvas = activity.binding.canvasView
        AppTestSupport.idleUntil { canvas.previewView.drawable is BitmapDrawable }
        assertEquals(photo, canvas.previewUri)
        assertEquals(60, (canvas.previewView.drawable as BitmapDrawable).bitmap.width)
        val texts = AppTestSupport.screenTexts(activity)
        // No assistant service is configured, so its tab is left out.
        assertTrue(texts.containsAll(listOf("Tools", "Templates", "Filters", "Adjust", "Text", "Stickers")))
        assertTrue("Assistant" !in texts)
        assertTrue(texts.containsAll(listOf("Remove background", "Enhance photo", "Remove text", "Remove wires")))
    }
}
