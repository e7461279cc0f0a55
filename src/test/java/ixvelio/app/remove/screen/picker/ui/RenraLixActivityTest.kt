package ixvelio.app.remove.screen.picker.ui

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import app.media.MediaType
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.picker.data.RenraLixConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

/** The asset picker lists the device's albums and media (MediaStore) and takes picks up to its limit. */
@RunWith(RobolectricTestRunner::class)
class RenraLixActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as Application

    /** A MediaStore with five photos: three in Camera, two in Screenshots. */
    private class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(projection)
            for (i in 1..5) {
                val camera = i <= 3
                cursor.addRow(projection!!.map { column ->
                    when (column) {
                        "_id" -> i.toLong()
                        "bucket_id" -> if (camera) "camera" else "shots"
                        "bucket_display_name" -> if (camera) "Camera" else "Screenshots"
                        "_display_name" -> "photo$i.jpg"
                        "media_type" -> 1
                        else -> null
                    }
                }.toTypedArray())
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        AppTestSupport.server
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions().toTypedArray())
        val provider = MediaStoreProvider()
        provider.attachInfo(app, ProviderInfo().apply { authority = "media" })
        ShadowContentResolver.registerProviderInternal("media", provider)
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun listsTheAlbumsAndTakesPicksUpToItsLimit() {
        val config = RenraLixConfig("photo_collage", MediaType.PHOTO, SelectionType.Multiple(2, 3), false, false)
        val screen = Robolectric.buildActivity(RenraLixActivity::class.java, RenraLixIntents.createIntent(app, config, null)).setup().get()
        AppTestSupport.idleUntil { screen.viewModel.albums.value.isNotEmpty() }
        AppTestSupport.idleUntil(1_000) { false }
        val texts = AppTestSupport.screenTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("All", "Camera", "Screenshots")))

        // Camera's photos only, once that album is chosen.
        AppTestSupport.tap(screen, "Camera")
        assertEquals("camera", screen.viewModel.selectedAlbum.value?.id)

        val assets = (1..4).map { i ->
            media.MediaAsset(i.toLong(), Uri.parse("content://media/external/images/media/$i"), "camera", "photo$i.jpg", null, MediaType.PHOTO, false)
        }
        assets.forEach(screen::onAssetSelected)
        AppTestSupport.idleUntil(500) { false }
        // The fourth is past the limit of three.
        assertEquals(assets.take(3), screen.viewModel.selectedAssets.value)
        assertTrue(AppTestSupport.screenTexts(screen).containsAll(listOf("Select 2 to 3 photos", "3")))
        // Create (labelled with the count) hands the picks, in order, to the collage screen.
        AppTestSupport.tap(screen, "3")
        val collage = AppTestSupport.nextScreen()
        assertEquals("ixvelio.app.remove.screen.photocollage.PhotoCollageActivity", collage.component!!.className)
        assertEquals(assets.take(3).map { it.uri }, collage.getParcelableArrayListExtra<Uri>("uris"))
    }

    @Test
    fun photoTilesPickAndTheirMarkTakesAPickOut() {
        val config = RenraLixConfig("photo_collage", MediaType.PHOTO, SelectionType.Multiple(2, 3), false, false)
        val screen = Robolectric.buildActivity(RenraLixActivity::class.java, RenraLixIntents.createIntent(app, config, null)).setup().get()
        AppTestSupport.idleUntil { screen.viewModel.albums.value.isNotEmpty() }
        AppTestSupport.tapPhoto(screen, 1)
        AppTestSupport.tapPhoto(screen, 2)
        val picked = screen.viewModel.selectedAssets.value
        assertEquals(2, picked.size)
        // The first tile's cross (PickerIconContent's small close mark) takes its photo out.
        AppTestSupport.tapPhotoMark(screen, 1)
        assertEquals(picked.drop(1), screen.viewModel.selectedAssets.value)
    }

    @Test
    fun aSinglePickIsHandedToTheServiceLauncherAndThePickerCloses() {
        val config = RenraLixConfig("remove_object", MediaType.PHOTO, SelectionType.Single, false, false)
        val screen = Robolectric.buildActivity(RenraLixActivity::class.java, RenraLixIntents.createIntent(app, config, null)).setup().get()
        AppTestSupport.idleUntil { screen.viewModel.albums.value.isNotEmpty() }
        val asset = media.MediaAsset(1, Uri.parse("content://media/external/images/media/1"), "camera", "photo1.jpg", null, MediaType.PHOTO, false)
        screen.onAssetSelected(asset)
        // PickerViewModel (the app's PremiumResult) took it; this media store has no bytes for it, so preparing it
        // failed and the picker's service (PickerService) says so. The given PickerStateCollector skips the picker
        // state's first two values, so a failure quick enough to come before it saw Loading isn't passed on: then
        // the picker's state stays Failed.
        fun told() = org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
        AppTestSupport.idleUntil(30_000) { screen.isFinishing && (told() || screen.viewModel.picker.getState().value is state.Failed) }
        assertTrue(screen.isFinishing)
        assertEquals(MediaType.PHOTO, screen.mediaType)
        assertTrue(screen.viewModel.picker.getState().value is state.Failed || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Something went wrong")
    }
}
