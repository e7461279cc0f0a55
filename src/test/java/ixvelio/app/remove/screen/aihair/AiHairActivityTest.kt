/*
 * Robolectric tests of the AI hair screen use a photo written to AppRepository.scaledImagePath
 * before AiHairActivity is built. Each test waits up to 20 seconds for the server's hairstyles,
 * then taps one by its label. A free style replaces inputImage with a result that carries an
 * effectTemplate, and saving it shows SaveFinishDialogFragment. A Pro style opens the plans
 * without selecting anything. A photo that is not an image shows ErrorContentDialog and keeps the
 * original inputImage.
 */
package ixvelio.app.remove.screen.aihair

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.billing.AppRepository
import app.dialog.SaveFinishDialogFragment
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.MediaStoreHost
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** AI hair opens on the photo the picker prepared, lists the server's hairstyles, shows a tapped one applied and saves it. */
@RunWith(RobolectricTestRunner::class)
class AiHairActivityTest {
    /**
     * Reads AppTestSupport.server once before the class's tests; the value is discarded.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun aHairstyleIsAppliedAndSaved() {
        AppTestSupport.server
        MediaStoreHost.install()
        // Dark hair over a light face.
        val photo = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFE0B090.toInt()) }
        // The top 25 rows are dark hair and the rest is the face tone, so pixel (40,10) lies in
        // the hair band that a colour style should change.
        for (x in 0 until 80) for (y in 0 until 25) photo.setPixel(x, y, 0xFF302018.toInt())
        File(AppRepository.scaledImagePath()).outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(AiHairActivity::class.java).setup().get()
        // The test waits for the style label and for the photo in imageView, so the tap does not
        // land before either has loaded.
        assertTrue(AppTestSupport.idleUntil(20_000) { "Golden blonde" in AppTestSupport.screenTexts(activity) && activity.binding.imageView.drawable != null })
        AppTestSupport.tap(activity, "Golden blonde")
        // A non-null effectTemplate marks the style as applied; inputImage.path then points to the
        // recoloured file.
        assertTrue(AppTestSupport.idleUntil { activity.viewModel.uiState.value.inputImage?.effectTemplate != null })
        val result = BitmapFactory.decodeFile(activity.viewModel.uiState.value.inputImage!!.path)
        assertNotEquals(photo.getPixel(40, 10), result.getPixel(40, 10))
        activity.binding.saveButton.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } })
        assertEquals("hair_ai", activity.saveImageDialog!!.allowedServices.single())
    }

    @Test
    fun aProHairstyleOpensThePlans() {
        // A blank 40x40 bitmap is enough here, because the Pro tap never processes the photo.
        File(AppRepository.scaledImagePath()).outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(AiHairActivity::class.java).setup().get()
        assertTrue(AppTestSupport.idleUntil(20_000) { activity.viewModel.uiState.value.styles.isNotEmpty() })
        AppTestSupport.tap(activity, "Silver (Pro)")
        assertEquals("ixvelio.app.remove.screen.premium.PremiumPlanActivity", shadowOf(activity).nextStartedActivity.component?.className)
        // selectedStyle stays null because the Pro style sends the user to the plans instead of
        // selecting it.
        assertEquals(null, activity.viewModel.uiState.value.selectedStyle)
    }

    @Test
    fun aRefusedPhotoShowsTheErrorAndKeepsThePhoto() {
        // Plain text at the image path makes the style step fail.
        File(AppRepository.scaledImagePath()).writeText("not an image")
        val activity = Robolectric.buildActivity(AiHairActivity::class.java).setup().get()
        assertTrue(AppTestSupport.idleUntil(20_000) { activity.viewModel.uiState.value.styles.isNotEmpty() })
        AppTestSupport.tap(activity, "Golden blonde")
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is app.errordialog.ErrorContentDialog } })
        // After the failure, inputImage is still the original path with no template, so the photo
        // on screen is kept.
        assertEquals(AiHairImage(AppRepository.scaledImagePath(), null), activity.viewModel.uiState.value.inputImage)
        assertEquals(null, activity.viewModel.uiState.value.selectedStyle)
    }
}
