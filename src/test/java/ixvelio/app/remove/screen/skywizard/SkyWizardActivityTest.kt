/*
 * Tests the sky screen on a photo whose upper half is sky and lower half is ground. It checks that
 * the server's first sky changes only the upper half, that picking another sky recomposes the
 * image, that undo and redo move between the two results, and that the filter tab and the save
 * work. The test reads the editor view's composed bitmap directly and waits with
 * AppTestSupport.idleUntil where the work runs asynchronously.
 */
package ixvelio.app.remove.screen.skywizard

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

/** The sky screen on a photo with a sky: the server's sky put in (the ground kept), another sky picked, the filter tab, saved. */
@RunWith(RobolectricTestRunner::class)
class SkyWizardActivityTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun theSkyIsReplacedAnotherPickedAndSaved() {
        AppTestSupport.server
        val store = MediaStoreHost.install()
        // A pale blue sky over dark green ground.
        val photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF204020.toInt()) }
        // Rows 0 to 19 get the sky colour, so (30, 5) lies in the sky and (30, 35) lies in the
        // ground of this 60 x 40 photo.
        for (x in 0 until 60) for (y in 0 until 20) photo.setPixel(x, y, 0xFF90B8E8.toInt())
        File(AppRepository.resultImagePath()).outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(SkyWizardActivity::class.java).setup().get()
        assertTrue(AppTestSupport.idleUntil(30_000) { activity.binding.bottomBar.btnDone.isEnabled })
        val first = activity.binding.editorView.composed!!
        // The sky pixel must change while the ground pixel must match the photo exactly: the sky
        // is replaced and the ground is left as it was.
        assertNotEquals(photo.getPixel(30, 5), first.getPixel(30, 5))
        assertEquals(photo.getPixel(30, 35), first.getPixel(30, 35))
        // The skies list: the second sky tapped (ClickDispatcher kind 9).
        val skies = activity.binding.rvBackground
        // Three skies come from the test server, so index 1 is the second one.
        assertEquals(3, skies.childCount)
        skies.getChildAt(1).performClick()
        // The identity check (!==) waits for a new bitmap object, not just for the end of the
        // loading state.
        assertTrue(AppTestSupport.idleUntil(30_000) { !activity.viewModel.uiState.value.loading && activity.binding.editorView.composed !== first })
        assertEquals("clear", activity.viewModel.uiState.value.selectedSkyId)
        val second = activity.binding.editorView.composed!!.getPixel(30, 5)
        assertNotEquals(first.getPixel(30, 5), second)
        // Undo brings back the first sky's result, Redo the second's.
        assertTrue(activity.binding.undo.isEnabled && !activity.binding.redo.isEnabled)
        activity.binding.undo.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.binding.editorView.composed!!.getPixel(30, 5) == first.getPixel(30, 5) })
        // One undo empties the undo side, so the history holds exactly the two results.
        assertTrue(activity.binding.redo.isEnabled && !activity.binding.undo.isEnabled)
        activity.binding.redo.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.binding.editorView.composed!!.getPixel(30, 5) == second })
        // Redo restores the selected sky id as well as the pixels.
        assertEquals("clear", activity.viewModel.uiState.value.selectedSkyId)
        // The filter tab (EditorEventHandler kind 8) shows the filter's slider.
        activity.binding.tabLayout.getTabAt(1)!!.select()
        assertTrue(AppTestSupport.idleUntil { activity.binding.filterLayout.visibility == View.VISIBLE })
        activity.binding.bottomBar.btnDone.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } })
        // A single file in the store after the save dialog shows means exactly one image was
        // saved.
        assertEquals(1, store.files().size)
    }
}
