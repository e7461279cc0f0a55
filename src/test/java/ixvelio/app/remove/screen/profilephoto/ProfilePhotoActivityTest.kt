package ixvelio.app.remove.screen.profilephoto

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.MediaStoreHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The profile photo screen: the server's cut-out put on a tapped colour in a tapped frame ratio, saved. */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun portrait() = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).apply {
        eraseColor(0xFFF0F0F0.toInt())
        for (x in 20 until 60) for (y in 30 until 70) setPixel(x, y, 0xFF203040.toInt())
    }

    /** The photo ([portrait]: a dark square on a light backdrop) shared as the screen's EXTRA_STREAM. */
    private fun start(portrait: () -> Bitmap = ::portrait): ProfilePhotoActivity {
        val photo = portrait()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "portrait.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfilePhotoActivity::class.java).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        return Robolectric.buildActivity(ProfilePhotoActivity::class.java, intent).setup().get()
    }

    /** Taps a colour and a ratio, then Done until the cut-out is in and the screen closes. */
    private fun saveOnRed(activity: ProfilePhotoActivity) {
        AppTestSupport.tap(activity, "#F44336")
        AppTestSupport.tap(activity, "3:4")
        assertTrue(AppTestSupport.idleUntil(20_000) { AppTestSupport.tap(activity, "Done"); activity.isFinishing })
    }

    /** Within a JPEG's error of each other. */
    private fun near(a: Int, b: Int) = (0..2).all { c -> Math.abs(((a shr (8 * c)) and 0xFF) - ((b shr (8 * c)) and 0xFF)) < 24 }

    @Test
    fun theCutOutIsSavedOnTheTappedColour() {
        val store = MediaStoreHost.install()
        val activity = start()
        saveOnRed(activity)
        val saved = BitmapFactory.decodeFile(store.files().single().path)
        // 80 wide at 3:4, the photo pinned to the bottom: the backdrop where the photo's background was.
        assertEquals(80 to 106, saved.width to saved.height)
        assertTrue(near(0xFFF44336.toInt(), saved.getPixel(5, 40)))
        assertTrue(near(0xFF203040.toInt(), saved.getPixel(40, 76)))
    }

    @Test
    fun aPhotoWithNoSubjectShowsTheErrorWhoseButtonClosesTheScreen() {
        // One colour throughout: the server finds no subject to cut out.
        val activity = start { Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFF0F0F0.toInt()) } }
        assertTrue(AppTestSupport.idleUntil(30_000) { "Retry" in AppTestSupport.screenTexts(activity) })
        AppTestSupport.settle(activity)
        AppTestSupport.tap(activity, "Retry")
        assertTrue(activity.isFinishing)
    }
}
