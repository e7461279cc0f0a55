package ixvelio.app.remove.screen.aiskin

import android.graphics.Bitmap
import android.view.View
import app.billing.AppRepository
import app.dialog.SaveFinishDialogFragment
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.MediaStoreHost
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** AI skin opens on the photo: its skin retouched within the server's mask (whiter by its whitening slider) and saved, or the no-face message. */
@RunWith(RobolectricTestRunner::class)
class AiSkinActivityTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun openOn(photo: Bitmap): AiSkinActivity {
        AppTestSupport.server
        File(AppRepository.resultImagePath()).outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Robolectric.buildActivity(AiSkinActivity::class.java).setup().get()
    }

    @Test
    fun theSkinIsRetouchedAndSavedAndAPhotoWithoutAFaceSaysSo() {
        AppTestSupport.server
        val store = MediaStoreHost.install()
        // A skin-toned face with a darker speck, on blue.
        val photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3060C0.toInt()) }
        for (x in 15 until 45) for (y in 5 until 35) photo.setPixel(x, y, if ((x + y) % 4 == 0) 0xFFC08060.toInt() else 0xFFE0A080.toInt())
        val activity = openOn(photo)
        assertTrue(AppTestSupport.idleUntil(30_000) { activity.binding.bottomBar.btnDone.isEnabled })
        val shown = activity.binding.imageView.renderedBitmap!!
        // The photo as the view model saved it (a JPEG): retouched on the skin, as it was on the blue.
        val saved = (activity.binding.placeholderView.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertNotEquals(saved.getPixel(30, 20), shown.getPixel(30, 20))
        assertEquals(saved.getPixel(1, 1), shown.getPixel(1, 1))
        assertEquals(View.GONE, activity.binding.placeholderView.visibility)
        // The whitening slider dragged to its end (SliderTouchListener kind 1 logs the touch): the skin whiter.
        val slider = activity.binding.sliderWhitening
        val end = slider.width.toFloat() - 1
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, end, 1f, 0))
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, end, 1f, 0))
        assertEquals(100f, slider.value)
        assertTrue(android.graphics.Color.green(activity.binding.imageView.renderedBitmap!!.getPixel(30, 20)) > android.graphics.Color.green(shown.getPixel(30, 20)))
        activity.binding.bottomBar.btnDone.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } })
        assertEquals(1, store.files().size)

        val sky = openOn(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3060C0.toInt()) })
        assertTrue(AppTestSupport.idleUntil(30_000) { sky.binding.noFaceView.visibility == View.VISIBLE })
        assertEquals("No faces were found in this photo.", sky.binding.noFaceView.text.toString())
        assertTrue(!sky.binding.bottomBar.btnDone.isEnabled)
    }
}
