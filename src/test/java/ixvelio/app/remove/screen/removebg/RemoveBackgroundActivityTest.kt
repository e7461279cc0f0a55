package ixvelio.app.remove.screen.removebg

import android.content.Intent
import android.net.Uri
import app.dialog.ActionDialog
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Remove background opens on the picked photo, has the server cut it out and shows the cut-out. */
@RunWith(RobolectricTestRunner::class)
class RemoveBackgroundActivityTest {
    @Before
    fun setUp() {
        AppTestSupport.server
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    /** A 60x40 photo on a white ground, with a red square in the middle unless [plain]. */
    private fun photo(plain: Boolean): Uri {
        val image = BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 40) for (x in 0 until 60) {
            image.setRGB(x, y, if (!plain && x in 20..39 && y in 10..29) 0xE02020 else 0xFAFAFA)
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    private fun open(photo: Uri): RemoveBackgroundActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RemoveBackgroundActivity::class.java).setData(photo)
        return Robolectric.buildActivity(RemoveBackgroundActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePickedPhotoIsCutOutByTheServerAndShown() {
        val activity = open(photo(plain = false))
        val editor = activity.supportFragmentManager.fragments.single() as RemoveBackgroundMainEditorFragment
        AppTestSupport.idleUntil { editor.binding.editorView.maskBitmap != null }
        val data = editor.removeBgViewModel.primaryState.value!!
        val mask = ImageIO.read(File(data.maskUri.path!!))
        // The white ground is cleared, the red square kept.
        assertEquals(0, mask.getRGB(2, 2) ushr 24)
        assertEquals(0xFF, mask.getRGB(30, 20) ushr 24)
        assertEquals(60, data.originBox.width())
        assertNotNull(editor.binding.editorView.imageBitmap)
    }

    @Test
    fun aPhotoTheServerFindsNoSubjectInShowsTheErrorDialog() {
        val activity = open(photo(plain = true))
        AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is ActionDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ActionDialog>().single()
        assertEquals("Something went wrong", dialog.message)
    }
}
