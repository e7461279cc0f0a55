/*
 * A Robolectric test follows a photo from the image picker into the crop screen and on to a saved
 * file. A 60x40 red PNG is added to the MediaStoreHost store and every permission PermissionHelper
 * needs is granted. ImagePickerActivity then opens with FEATURE "crop", and a tap on the loaded
 * thumbnail has to start CropActivity. On the crop screen, 1:1 squares the crop rect, Rotate then
 * undo returns to 0 degrees and enables redo, and Done saves a 40x40 image into the store.
 */
package ixvelio.app.remove.screen.crop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.dialog.SaveFinishDialogFragment
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.MediaStoreHost
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import itemviews.ImagePickerView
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

/** The picker's crop photo opens the crop screen: a ratio, rotate, undo, then Done saves the cropped part. */
@RunWith(RobolectricTestRunner::class)
class CropActivityTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun aPickedPhotoIsCroppedToTheRatioChosenAndSaved() {
        AppTestSupport.server
        val app = RuntimeEnvironment.getApplication() as IxveLioApplication
        val store = MediaStoreHost.install()
        // A 60x40 solid red PNG is written to the cache and registered in the store, so the picker
        // has exactly this photo to list.
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        store.add(file)
        // The spread passes every permission PermissionHelper.getRequiredPermissions returns as
        // one vararg call.
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions().toTypedArray())
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", "crop")).setup().get()
        // Finds the first picker cell whose drawable is already a BitmapDrawable, meaning its
        // thumbnail has loaded; it returns null until then.
        fun photo() = AppTestSupport.views(picker.binding!!.imageRecyclerView, ImagePickerView::class.java).firstOrNull { it.drawable is android.graphics.drawable.BitmapDrawable }
        AppTestSupport.idleUntil { photo() != null }
        photo()!!.performClick()
        var next: Intent? = null
        // Drains the app's started-activity queue until it runs out, keeping the first intent with
        // an explicit component, and retries on each idle until one turns up. The !! on the next
        // line fails the test if none ever does.
        AppTestSupport.idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }?.also { next = it } != null }
        assertEquals(CropActivity::class.java.name, next!!.component!!.className)

        val crop = Robolectric.buildActivity(CropActivity::class.java, next).setup().get()
        val cropImageView = crop.binding.cropImageView
        AppTestSupport.idleUntil { cropImageView.cropRect != null && crop.binding.cropMenu.childCount > 0 }
        // Before a ratio is chosen, the crop rect spans the full 60-pixel width.
        assertEquals(60, cropImageView.cropRect!!.width())
        // At 1:1 on a 60x40 photo, the largest square is limited by the height, so the rect
        // becomes 40x40.
        AppTestSupport.tap(crop, "1:1")
        AppTestSupport.idleUntil { cropImageView.cropRect!!.width() == 40 }
        assertEquals(40, cropImageView.cropRect!!.height())
        AppTestSupport.tap(crop, "Rotate")
        AppTestSupport.idleUntil { cropImageView.rotatedDegrees == 90 }
        // Undo is found by its view id rather than by a label.
        crop.findViewById<android.view.View>(R.id.btn_undo).performClick()
        AppTestSupport.idleUntil { cropImageView.rotatedDegrees == 0 }
        // Undoing the rotation puts it on the redo stack, and the 1:1 rect survives the undo at 40
        // wide.
        assertTrue(crop.viewModel.state.value.canRedo)
        assertEquals(40, cropImageView.cropRect!!.width())

        crop.binding.bottomBar.btnDone.performClick()
        AppTestSupport.idleUntil { crop.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } }
        // The last file in the store is the one Done wrote; it has to decode as 40x40.
        val saved = store.files().map { BitmapFactory.decodeFile(it.path) }.last()
        assertEquals(40, saved.width)
        assertEquals(40, saved.height)
    }
}
