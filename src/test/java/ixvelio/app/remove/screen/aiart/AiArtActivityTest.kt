/*
 * Robolectric tests of the AI art screen run against the test server. The open helper writes a
 * photo to AppRepository.scaledImagePath with a caller-supplied writer, builds AiArtActivity, and
 * waits until the style list holds four rows. Each test taps a style by its label and reads
 * editorViewModel.uiState. A free style produces a result file, which the tests compare with the
 * photo, toggle with Compare, or save. Pro and try-on styles leave the result null, and a photo
 * that is not an image brings up ErrorContentDialog.
 */
package ixvelio.app.remove.screen.aiart

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.billing.AppRepository
import app.dialog.SaveFinishDialogFragment
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.MediaStoreHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Writes a 90x60 opaque PNG in which red rises with x (x*2) and green with y (y*3), while blue
 * stays at 0x60. For example, pixel (45,30) is 0xFF5A5A60, since 45*2 and 30*3 are both 0x5A.
 */
internal fun gradient(file: File) {
    val bitmap = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888)
    // The largest values, 89*2=178 and 59*3=177, stay below 256, so neither channel spills into
    // its neighbour.
    for (x in 0 until 90) for (y in 0 until 60) bitmap.setPixel(x, y, 0xFF000000.toInt() or (x * 2 shl 16) or (y * 3 shl 8) or 0x60)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** AI art opens on the photo the picker prepared, lists the server's styles, applies one and saves the result. */
@RunWith(RobolectricTestRunner::class)
class AiArtActivityTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    /**
     * The photo is written to the scaled-image path before the activity is built, so the file is
     * already there when the screen starts.
     */
    private fun open(photo: (File) -> Unit): AiArtActivity {
        AppTestSupport.server
        photo(File(AppRepository.scaledImagePath()))
        val activity = Robolectric.buildActivity(AiArtActivity::class.java).setup().get()
        // Exactly four style rows must be bound; any other count ends in a failed assertion after
        // idleUntil gives up.
        assertTrue(AppTestSupport.idleUntil { activity.binding.rvStyles.childCount == 4 })
        return activity
    }

    @Test
    fun aStyleIsAppliedAndSaved() {
        MediaStoreHost.install()
        val activity = open(::gradient)
        AppTestSupport.tap(activity, "Cel shade")
        assertTrue(AppTestSupport.idleUntil { activity.editorViewModel.uiState.value.result != null })
        val result = BitmapFactory.decodeFile(activity.editorViewModel.uiState.value.result!!.animeImagePath)
        val photo = BitmapFactory.decodeFile(AppRepository.scaledImagePath())
        // Applying the style keeps the photo's size but changes the centre pixel (45,30).
        assertEquals(photo.width to photo.height, result.width to result.height)
        assertNotEquals(photo.getPixel(45, 30), result.getPixel(45, 30))
        activity.binding.bottomBar.btnDone.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } })
        // The save dialog is checked to allow exactly one service, "anime"; single() throws if
        // there are zero or several.
        assertEquals("anime", activity.saveImageDialog!!.allowedServices.single())
        // The saved image is read back through the content resolver at the dialog's imageUri and
        // decoded, so the test checks the stored bytes, not just a path.
        val saved = activity.contentResolver.openInputStream(activity.saveImageDialog!!.imageUri!!)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(result.width to result.height, saved.width to saved.height)
    }

    @Test
    fun holdingCompareShowsThePhotoThenTheResult() {
        val activity = open(::gradient)
        AppTestSupport.tap(activity, "Cel shade")
        assertTrue(AppTestSupport.idleUntil { activity.editorViewModel.uiState.value.result != null })
        val photo = BitmapFactory.decodeFile(AppRepository.scaledImagePath()).getPixel(45, 30)
        val result = BitmapFactory.decodeFile(activity.editorViewModel.uiState.value.result!!.animeImagePath).getPixel(45, 30)
        // Returns the shown bitmap's centre pixel, or null while ivResult does not hold a
        // BitmapDrawable.
        fun shown() = (activity.binding.ivResult.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.getPixel(45, 30)
        assertTrue(AppTestSupport.idleUntil { shown() == result })
        // ACTION_DOWN at time 0 holds Compare, which should show the original photo; ACTION_UP at
        // time 10 releases it, which should show the result again.
        activity.binding.btnCompare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(AppTestSupport.idleUntil { shown() == photo })
        activity.binding.btnCompare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertTrue(AppTestSupport.idleUntil { shown() == result })
    }

    @Test
    fun aProStyleOpensThePlans() {
        val activity = open(::gradient)
        // Tapping a Pro style opens PremiumPlanActivity and applies nothing, so the result stays
        // null.
        AppTestSupport.tap(activity, "Pop art (Pro)")
        assertEquals("ixvelio.app.remove.screen.premium.PremiumPlanActivity", shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(null, activity.editorViewModel.uiState.value.result)
    }

    @Test
    fun aTryOnStyleOpensTheSheet() {
        val activity = open(::gradient)
        AppTestSupport.tap(activity, "Outfit try-on")
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is TryOnBottomSheetFragment } })
        // "Close" is tapped inside the sheet; the test then waits for every
        // TryOnBottomSheetFragment to be gone.
        AppTestSupport.tap(activity, "Close")
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.none { it is TryOnBottomSheetFragment } })
        assertEquals(null, activity.editorViewModel.uiState.value.result)
    }

    @Test
    fun theTryOnSheetsResultGoesToItsHandler() {
        val activity = open(::gradient)
        AppTestSupport.tap(activity, "Outfit try-on")
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is TryOnBottomSheetFragment } })
        // Posting "premium_result" with bundle_premium_result=true on the activity's fragment
        // manager plays the part of the sheet's answer. The activity should respond with an
        // ACTION_VIEW intent whose data mentions fitroom.
        activity.supportFragmentManager.setFragmentResult("premium_result", android.os.Bundle().apply { putBoolean("bundle_premium_result", true) })
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, opened?.action)
        assertTrue(opened!!.dataString!!.let { it.startsWith("fitroom://open-image") || it.contains("fitroom") })
    }

    @Test
    fun aRefusedPhotoShowsTheError() {
        // Plain text written at the image path makes the style request fail, so the error dialog
        // shows and no result is set.
        val activity = open { it.writeText("not an image") }
        AppTestSupport.tap(activity, "Sepia sketch")
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is app.errordialog.ErrorContentDialog } })
        assertEquals(null, activity.editorViewModel.uiState.value.result)
    }
}
