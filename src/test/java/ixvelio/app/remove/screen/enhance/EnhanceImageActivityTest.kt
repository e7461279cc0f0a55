package ixvelio.app.remove.screen.enhance

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.dialog.ActionDialog
import app.dialog.SaveFinishDialogFragment
import ixvelio.app.remove.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The enhance screen sends the picked photo to the server, compares the enhanced copy on the slider and saves it. */
@RunWith(RobolectricTestRunner::class)
class EnhanceImageActivityTest {
    @Before
    fun setUp() {
        AppTestSupport.server
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun open(photo: File): EnhanceImageActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EnhanceImageActivity::class.java).putExtra("uri", Uri.fromFile(photo))
        return Robolectric.buildActivity(EnhanceImageActivity::class.java, intent).setup().get()
    }

    @Test
    fun enhancesThePhotoAndSavesTheResult() {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")
        val bitmap = Bitmap.createBitmap(1000, 700, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(IntArray(1000 * 700) { if ((it % 1000 / 10 + it / 1000 / 10) % 2 == 0) 0xFF3060C0.toInt() else 0xFFE0C040.toInt() }, 0, 1000, 0, 0, 1000, 700)
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        val activity = open(photo)
        // The loading dialog's messages (LoadingMessageCoroutine through the view model's ui state) while the server works.
        val messages = mutableSetOf<String>()
        assertTrue(AppTestSupport.idleUntil(30_000) {
            activity.supportFragmentManager.fragments.forEach { messages += it.arguments?.getStringArrayList("dialog_title").orEmpty() }
            activity.viewModel.resultFlow.value != null
        })
        assertTrue(messages.toString(), "Enhancing your photo…" in messages)
        val result = activity.viewModel.resultFlow.value!!
        // The server's answer: the photo at twice its size.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(result, it) }
        assertEquals(2000 to 1400, size.outWidth to size.outHeight)
        assertTrue(AppTestSupport.server.received().any { it.path == "api/enhance/v1/image-pro" })
        // The loading block is gone and the slider tutorial shows once.
        assertTrue(AppTestSupport.idleUntil { activity.tutorialBinding != null })
        assertEquals(android.view.View.GONE, activity.binding.loadingLayout.visibility)
        // The slider shows the photo before and the result after the split.
        assertTrue(AppTestSupport.idleUntil { activity.binding.imageSlider.findViewById<android.widget.ImageView>(ixvelio.app.remove.R.id.after_image_view_id).drawable != null })
        activity.binding.topBar.btnDone.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } })
        val saved = activity.saveImageDialog?.imageUri
        assertNotNull(saved)
        // The result is an image in the media store.
        assertEquals("media", saved!!.authority)
        assertTrue(activity.contentResolver.openInputStream(saved)!!.use { it.readBytes().isNotEmpty() })
    }

    @Test
    fun aRefusedUploadShowsTheErrorDialog() {
        // Not an image: the server answers 422, the screen offers to send it again.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "broken.jpg").apply { writeText("not an image") }
        val activity = open(photo)
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is ActionDialog } })
        assertTrue(AppTestSupport.server.received().any { it.path == "api/enhance/v1/image-pro" })
        assertEquals(null, activity.viewModel.resultFlow.value)
        assertEquals(android.view.View.VISIBLE, activity.binding.btnRetry.visibility)
    }

    @Test
    fun aFaceFoundGetsTheOptionPicked() {
        // A skin-toned square on blue: the server finds it as a face, with three enhanced crops.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "face.jpg")
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2040A0.toInt()) }
        for (x in 30 until 70) for (y in 20 until 70) bitmap.setPixel(x, y, 0xFFE0AC8C.toInt())
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        val activity = open(photo)
        assertTrue(AppTestSupport.idleUntil { activity.viewModel.faces.isNotEmpty() })
        assertEquals(listOf(30, 20, 40, 50), activity.viewModel.faces.single().box)
        assertTrue(AppTestSupport.idleUntil { activity.binding.rvFace.visibility == android.view.View.VISIBLE })
        val enhanced = activity.viewModel.resultFlow.value
        activity.textViews[2].performClick()
        assertTrue(AppTestSupport.idleUntil { activity.viewModel.resultFlow.value != enhanced })
        assertTrue(AppTestSupport.server.received().any { it.path.endsWith("/2.jpg") })
    }
}
