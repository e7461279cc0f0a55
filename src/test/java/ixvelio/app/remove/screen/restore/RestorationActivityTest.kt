package ixvelio.app.remove.screen.restore

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.dialog.SaveFinishDialogFragment
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.MediaStoreHost
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Home's Restore photo card, through the picker, restores the photo on the server, shows it on the before/after slider and saves the result. */
@RunWith(RobolectricTestRunner::class)
class RestorationActivityTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun aPickedPhotoIsRestoredAndSaved() {
        AppTestSupport.server
        val app = RuntimeEnvironment.getApplication()
        val store = MediaStoreHost.install()
        // A faded photo: dull grey-blue halves with a dark speck.
        val photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        for (x in 0 until 60) for (y in 0 until 40) photo.setPixel(x, y, if (x < 30) 0xFF808890.toInt() else 0xFFA0A8B0.toInt())
        photo.setPixel(45, 10, Color.BLACK)
        store.add(File(app.cacheDir, "faded.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } })
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions().toTypedArray())
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup()
        assertTrue(AppTestSupport.idleUntil { "AI tools" in AppTestSupport.screenTexts(home.get()) })
        AppTestSupport.tap(home.get(), "Restore photo")
        home.newIntent(AppTestSupport.nextScreen())
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, AppTestSupport.nextScreen()).setup().get()
        // The photo decoded in the grid (before that, its cell can't be told from the camera tile's).
        AppTestSupport.idleUntil(30_000) { AppTestSupport.views(picker.binding!!.imageRecyclerView, android.widget.ImageView::class.java).any { it.drawable is android.graphics.drawable.BitmapDrawable } }
        AppTestSupport.tapPhoto(picker, 1)
        var screen: Intent? = null
        assertTrue(AppTestSupport.idleUntil(30_000) { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }?.also { screen = it } != null })
        assertEquals(RestorationActivity::class.java.name, screen!!.component!!.className)

        val activity = Robolectric.buildActivity(RestorationActivity::class.java, screen).setup().get()
        assertTrue(AppTestSupport.idleUntil(60_000) { activity.viewModel.uiState.value.outputFilePath != null })
        assertTrue(AppTestSupport.server.received().any { it.path == "api/editor/v1/services/restoration" })
        // The server's answer: the levels stretched (the dull halves to near black and white; the picker keeps the photo as a JPEG), the speck smoothed away.
        val result = BitmapFactory.decodeFile(activity.viewModel.uiState.value.outputFilePath)
        assertTrue(Color.red(result.getPixel(5, 5)) < 40)
        assertTrue(Color.red(result.getPixel(50, 30)) > 215)
        assertTrue(Color.red(result.getPixel(45, 10)) > 215)
        // The screen shows the result fragment: the photo before and the restored copy after on its slider.
        val shown = activity.supportFragmentManager.findFragmentByTag("RestorationResultFragment") as app.restore.RestorationResultFragment
        val after = shown.requireView().findViewById<android.widget.ImageView>(ixvelio.app.remove.R.id.after_image_view_id)
        assertTrue(AppTestSupport.idleUntil(30_000) { after.drawable != null })
        assertTrue(AppTestSupport.idleUntil { activity.binding.bottomBar.btnDone.isEnabled })
        activity.binding.bottomBar.btnDone.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } })
        // The photo and the saved result.
        assertEquals(2, store.files().size)
        // The popup's Share offers the saved file to a share target through the chooser.
        AppTestSupport.tap(activity, "Share")
        var chooser: Intent? = null
        assertTrue(AppTestSupport.idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null })
        val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(app.contentResolver.openInputStream(sent)!!.use { it.readBytes() }.contentEquals(store.files().last().readBytes()))
    }

    @Test
    fun aRefusedUploadShowsTheErrorDialogAndRetry() {
        AppTestSupport.server
        // Not an image: the server answers 422, the screen offers to send it again.
        File(app.billing.AppRepository.scaledImagePath()).writeText("not an image")
        val activity = Robolectric.buildActivity(RestorationActivity::class.java).setup().get()
        assertTrue(AppTestSupport.idleUntil(30_000) { activity.supportFragmentManager.fragments.any { it is app.dialog.ActionDialog } })
        assertEquals(null, activity.viewModel.uiState.value.outputFilePath)
        assertEquals(android.view.View.VISIBLE, activity.binding.btnRetry.visibility)
        assertTrue(!activity.binding.bottomBar.btnDone.isEnabled)
    }
}
