/*
 * Robolectric tests of the photo picker. Each test first fills a media store with solid-colour
 * PNGs and grants a chosen set of media permissions, and only then builds any activity. Most tests
 * then open Home, tap a tool and start the picker from the exact intent Home sent; others build a
 * picker activity directly. They click grid cells, banners and sheets, then check the intents
 * started, the results returned, and the width and colour of the image files the picker prepares.
 */
package ixvelio.app.remove.screen.picker

import android.app.Activity
import app.billing.AppRepository
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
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

    /**
     * The getter reads the application on each use. The cast throws ClassCastException if the test
     * application is not an IxveLioApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication

    /**
     * Runs after every test, whichever way the test ended.
     */
    @After
    fun tearDown() = AppTestSupport.endStart()


    /** A media store holding photos of [colors] ([width] x 30), with [granted] media permissions. */
    private fun insertPhotos(colors: List<Int>, width: Int, granted: List<String>): List<Uri> {
        // The device's media store: the photos, as a camera app leaves them.
        val store = MediaStoreHost.install()
        // Each colour becomes photo<i>.png in cacheDir, width x 30, and the list keeps insertion
        // order. For example, RED, GREEN and BLUE give photo0 to photo2, with their Uris in that
        // order.
        val inserted = colors.mapIndexed { i, color ->
            val file = File(app.cacheDir, "photo$i.png")
            // PNG is lossless, so each pixel keeps its exact colour; the later red-channel checks
            // rely on that.
            file.outputStream().use { Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            store.add(file)
        }
        // The spread turns the list into varargs. Passing only some permissions, as the
        // limited-access test does, shapes what the picker sees when it starts.
        shadowOf(app).grantPermissions(*granted.toTypedArray())
        return inserted
    }

    /** Home's tap on [tool], into the picker, on a media store holding photos of [colors] ([width] x 30). */
    private fun openPickerFromHome(
        colors: List<Int>, width: Int = 40, granted: List<String> = PermissionHelper.getRequiredPermissions(), tool: String = "Remove object"
    ): Pair<ImagePickerActivity, List<Uri>> {
        // The photos and permissions are in place before Home is built.
        val inserted = insertPhotos(colors, width, granted)
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup()
        // The tool's label may not be on screen straight after setup, so the test waits for it
        // before tapping.
        AppTestSupport.idleUntil { tool in AppTestSupport.screenTexts(home.get()) }
        AppTestSupport.tap(home.get(), tool)
        home.newIntent(AppTestSupport.nextScreen())
        val intent = AppTestSupport.nextScreen()
        assertEquals(ImagePickerActivity::class.java.name, intent.component!!.className)
        // Building the picker from Home's own intent carries over whatever extras Home put on it,
        // such as the chosen tool.
        return Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().get() to inserted
    }

    /** The grid's cells showing a decoded photo (the camera tile shows a vector icon). */
    private fun photos(picker: ImagePickerActivity) = cells(picker.binding!!.imageRecyclerView)

    /**
     * Only children the RecyclerView currently has attached are counted. The filter keeps
     * ImagePickerView cells whose drawable is a decoded bitmap.
     */
    private fun cells(grid: android.view.ViewGroup) =
        (0 until grid.childCount).map { grid.getChildAt(it) }.filterIsInstance<ImagePickerView>().filter { it.drawable is BitmapDrawable }

    @Test
    fun aToolTapOnHomeOpensThePickerListingTheDevicesPhotos() {
        val (picker, inserted) = openPickerFromHome(listOf(Color.RED, Color.GREEN, Color.BLUE))
        val grid = picker.binding!!.imageRecyclerView
        // Three cells, one per inserted photo, mean that loading and decoding are done.
        AppTestSupport.idleUntil { photos(picker).size == 3 }
        // Newest first: the photos' rows, last inserted first.
        val shown = (grid.adapter as EpoxyControllerAdapter).models.filterIsInstance<ImagePickerModel_>().map { it.imageUri() }
        // With RED, GREEN and BLUE inserted, the grid's models must read BLUE, GREEN, RED.
        assertEquals(inserted.reversed(), shown)
        val texts = AppTestSupport.screenTexts(picker)
        // Both the album name and its count label must be present.
        assertTrue(texts.toString(), "All photos" in texts && "All photos (3)" in texts)
        // No banner loads (the ad stand-in serves none), so its container is hidden.
        assertEquals(android.view.View.GONE, picker.binding!!.adContainer.visibility)
    }

    @Test
    fun aPickedPhotoIsPreparedForTheServiceAndItsToolOpensOnIt() {
        // Wider than remove_object's upload limit, so the prepared copy is shrunk to it.
        val limit = core.RemoteConfig.maxUploadDimension()
        // The source is twice the limit wide and 30 tall, so the tool should get it shrunk by
        // half.
        val (picker, _) = openPickerFromHome(listOf(Color.RED), width = limit * 2)
        AppTestSupport.idleUntil { photos(picker).size == 1 }
        photos(picker).single().performClick()

        // Holds the first started intent that names a component.
        var tool: Intent? = null
        // (The picker's permission request goes first.)
        AppTestSupport.idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }?.also { tool = it } != null }
        // Remove object's own screen, on the prepared copy.
        assertEquals("ixvelio.app.remove.screen.removeobj.RemoveObjectActivity", tool!!.component!!.className)
        assertEquals("remove_object", tool!!.getStringExtra("service"))
        // The uri extra is a file Uri, so its path can be decoded directly.
        val prepared = android.graphics.BitmapFactory.decodeFile(tool!!.getParcelableExtra<Uri>("uri")!!.path)
        assertEquals(limit, prepared.width)
        // The thresholds leave room for re-encoding while still requiring red.
        assertTrue(prepared.getPixel(0, 0).let { Color.red(it) > 240 && Color.green(it) < 20 })
        // The remove tools also keep the full-size copy.
        assertEquals(limit * 2, android.graphics.BitmapFactory.decodeFile(AppRepository.fullSizeImagePath()).width)
    }

    @Test
    fun theAiCardsPrepareTheirPhotoAtThePremiumSize() {
        // ix.isAlwaysEnabled() (the billing stand-in unpaid all the same): PremiumManager counts the user premium, so
        // restoration, AI skin and sky take the photo at their premium size (2048), not the free one (1280).
        val photo = insertPhotos(listOf(Color.RED), 3000, PermissionHelper.getRequiredPermissions()).single()
        // The view model's dependency is resolved from Koin's global context, not through any
        // activity.
        val session = PickerViewModel(org.koin.core.context.GlobalContext.get().get())
        for (card in listOf("restoration", "ai_skin", "sky_wizard")) {
            // runBlocking makes each card's preparation finish before its width is checked.
            kotlinx.coroutines.runBlocking { ImageEditUriResolver(photo, card, session)(this) }
            // Every card writes to the same scaledImagePath, so the file is checked after each
            // card, with the card name as the failure message.
            assertEquals(card, 2048, android.graphics.BitmapFactory.decodeFile(AppRepository.scaledImagePath()).width)
        }
    }

    @Test
    fun withLimitedAccessTheBannerOpensTheSheetToSelectMoreOrOpenSettings() {
        // Granting only the user-selected permission gives limited access, which makes the picker
        // show the banner.
        val (picker, _) = openPickerFromHome(listOf(Color.RED), granted = listOf("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"))
        val banner = picker.binding!!.layoutUpdatePermission
        assertTrue(banner.isShown)
        // count() drains every intent started so far, so each later nextStartedActivity returns
        // only the sheet's own intent.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        // Opens the sheet from the banner, checks its two labels, taps the given option by id,
        // waits until the sheet is gone, and returns the intent that option started.
        fun chooseOnSheet(option: Int): Intent {
            banner.performClick()
            AppTestSupport.idleUntil { picker.supportFragmentManager.fragments.any { it is UpdatePermissionSheet } }
            val sheet = picker.supportFragmentManager.fragments.single { it is UpdatePermissionSheet } as UpdatePermissionSheet
            val options = listOf(sheet.binding!!.first, sheet.binding!!.second).map { (it as android.widget.TextView).text.toString() }
            assertEquals(listOf("Select more photos", "Change settings"), options)
            assertTrue(sheet.requireDialog().isShowing)
            sheet.requireView().findViewById<android.view.View>(option).performClick()
            AppTestSupport.idleUntil { picker.supportFragmentManager.fragments.none { it is UpdatePermissionSheet } }
            return shadowOf(app).nextStartedActivity
        }
        // Select more photos: the media permissions are asked for again.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", chooseOnSheet(ixvelio.app.remove.R.id.select_more_photo).action)
        // Change settings: the app's page of the system settings.
        val settings = chooseOnSheet(ixvelio.app.remove.R.id.update_permission)
        // The settings intent must target this app's details page.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun theSimplePickerListsThePhotosAndReturnsThePickedOne() {
        // Blue is inserted last, so it is the newest photo and shown first.
        val inserted = insertPhotos(listOf(Color.RED, Color.BLUE), 40, PermissionHelper.getRequiredPermissions())
        // Built directly, with no Home and no tool.
        val picker = Robolectric.buildActivity(SimpleImagePickerActivity::class.java).setup().get()
        AppTestSupport.idleUntil { cells(picker.binding!!.imageRecyclerView).size == 2 }
        // The first cell is the newest photo, which is why the result must be inserted.last().
        cells(picker.binding!!.imageRecyclerView).first().performClick()
        AppTestSupport.idleUntil { picker.isFinishing }
        // A pick finishes the picker with RESULT_OK and the picked Uri as its data.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(inserted.last(), shadowOf(picker).resultIntent.data)
    }

    @Test
    fun anAiToolsPickerShowsThePhotoSelectionGuide() {
        // Only the tool label differs from the other tests; this tool's picker brings up the guide
        // sheet.
        val (picker, _) = openPickerFromHome(listOf(Color.RED), tool = "AI hairstyle")
        AppTestSupport.idleUntil { picker.supportFragmentManager.fragments.any { it is PhotoSelectionGuideSheet } }
        val guide = picker.supportFragmentManager.fragments.single { it is PhotoSelectionGuideSheet } as PhotoSelectionGuideSheet
        assertTrue(guide.requireDialog().isShowing)
        // Next must dismiss the guide, which the following wait checks.
        guide.binding!!.tvNext.performClick()
        AppTestSupport.idleUntil { picker.supportFragmentManager.fragments.none { it is PhotoSelectionGuideSheet } }
    }

    @Test
    fun aCameraPhotoGoesToTheToolLikeAPickedOne() {
        // The capture intent needs an activity to resolve to, so a camera is registered before the
        // camera tile is used.
        val (picker, _) = openPickerFromHome(listOf(Color.RED))
        // A camera app on the device.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        // Waiting for the photo cell means the grid, camera tile included, has been bound.
        AppTestSupport.idleUntil { photos(picker).size == 1 }
        val grid = picker.binding!!.imageRecyclerView
        (0 until grid.childCount).map { grid.getChildAt(it) }.filterIsInstance<ImagePickerView>().first { it.drawable !is BitmapDrawable }.performClick()
        // The camera tile starts ACTION_IMAGE_CAPTURE for a result.
        val capture = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera writes its photo where it was told to.
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output goes through the app's FileProvider authority.
        assertEquals("ixvelio.app.remove.fileprovider", output.authority)
        // Writes a 60 x 40 green image into the view model's cameraFile, where the capture was
        // told to save.
        picker.viewModel.cameraFile!!.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result carries no data, so the 60 px width checked later comes from the file written
        // to cameraFile.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null)

        var tool: Intent? = null
        // The same draining as the pick test, skipping intents with no component.
        AppTestSupport.idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }?.also { tool = it } != null }
        assertEquals("remove_object", tool!!.getStringExtra("service"))
        // At 60 px the photo is far below the upload limit, so it reaches the tool unscaled.
        assertEquals(60, android.graphics.BitmapFactory.decodeFile(tool!!.getParcelableExtra<Uri>("uri")!!.path).width)
    }
}
