package ixvelio.app.remove.screen.picker

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.airbnb.epoxy.EpoxyControllerAdapter
import itemviews.ImagePickerModel_
import itemviews.ImagePickerView
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.MediaStoreHost
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.home.HomeComposeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Home's tap on a tool opens the photo picker, which lists the device's photos. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication

    @After
    fun tearDown() = AppTestSupport.endStart()


    @Test
    fun aToolTapOnHomeOpensThePickerListingTheDevicesPhotos() {
        // The device's media store: three photos, as a camera app leaves them.
        val store = MediaStoreHost.install()
        val inserted = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, color ->
            val file = File(app.cacheDir, "photo$i.png")
            file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            store.add(file)
        }
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions().toTypedArray())

        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup()
        AppTestSupport.idleUntil { "Remove object" in AppTestSupport.screenTexts(home.get()) }
        AppTestSupport.tap(home.get(), "Remove object")
        home.newIntent(AppTestSupport.nextScreen())
        val intent = AppTestSupport.nextScreen()
        assertEquals(ImagePickerActivity::class.java.name, intent.component!!.className)

        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().get()
        val grid = (picker as ImagePickerActivity).binding!!.imageRecyclerView
        // The grid's cells showing a decoded photo (the camera tile shows a vector icon).
        fun photos() = (0 until grid.childCount).map { grid.getChildAt(it) }
            .filterIsInstance<ImagePickerView>().filter { it.drawable is BitmapDrawable }
        AppTestSupport.idleUntil { photos().size == 3 }
        // Newest first: the photos' rows, last inserted first.
        val shown = (grid.adapter as EpoxyControllerAdapter).models.filterIsInstance<ImagePickerModel_>().map { it.imageUri() }
        assertEquals(inserted.reversed(), shown)
        val texts = AppTestSupport.screenTexts(picker)
        assertTrue(texts.toString(), "All photos" in texts && "All photos (3)" in texts)
    }
}
