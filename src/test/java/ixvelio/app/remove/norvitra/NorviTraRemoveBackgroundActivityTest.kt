package ixvelio.app.remove.norvitra

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.MediaStoreHost
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.screen.picker.PhotoSelectionGuideSheet
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import passportremovebg.NorviTraViewModel

/**
 * A size and a photo on the passport home open background removal, which shows the server's cut-out; Continue
 * opens the editor with it on the first backdrop, and Save puts the passport photos into the media store and shows
 * the saved popup.
 */
@RunWith(RobolectricTestRunner::class)
class NorviTraRemoveBackgroundActivityTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun aSizeAndAPhotoOpenRemovalShowingTheCutOutThenTheEditorSaves() {
        AppTestSupport.server
        val app = RuntimeEnvironment.getApplication()
        val image = BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 40) for (x in 0 until 60) image.setRGB(x, y, if (x in 20..39 && y in 10..29) 0xE02020 else 0xFAFAFA)
        val file = File(app.cacheDir, "portrait.png").also { ImageIO.write(image, "png", it) }

        val passport = Robolectric.buildActivity(NorviTraHomeComposeActivity::class.java).setup().get()
        assertTrue(AppTestSupport.idleUntil { "Canada" in AppTestSupport.screenTexts(passport) })
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_EXTERNAL_STORAGE")
        AppTestSupport.tap(passport, "Canada")
        val pick = shadowOf(passport).nextStartedActivityForResult.intent
        shadowOf(passport).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val open = shadowOf(passport).nextStartedActivityForResult.intent
        assertEquals(NorviTraRemoveBackgroundActivity::class.java.name, open.component!!.className)

        val removal = Robolectric.buildActivity(NorviTraRemoveBackgroundActivity::class.java, open).setup().get()
        val viewModel = removal.viewModel as NorviTraViewModel
        assertTrue(AppTestSupport.idleUntil(30_000) { removal.binding.btnContinue.visibility == View.VISIBLE })
        val cutOut = ImageIO.read(File(viewModel.removedImage.value!!.objectUri.path!!))
        // The white ground is cleared, the red square kept.
        assertEquals(0, cutOut.getRGB(2, 2) ushr 24)
        assertEquals(0xFFE02020.toInt(), cutOut.getRGB(30, 20))

        val store = MediaStoreHost.install()
        AppTestSupport.tap(removal, "Continue")
        val next = shadowOf(removal).nextStartedActivity
        assertEquals(NorviTraEditorActivity::class.java.name, next.component!!.className)
        val editor = Robolectric.buildActivity(NorviTraEditorActivity::class.java, next).setup().get()
        assertTrue(AppTestSupport.idleUntil { editor.state.backdrop != null && editor.binding.backdropView.drawable != null })
        // The given BackdropItemViewModel's tiles: pictures loaded (placeholders gone), the first backdrop picked;
        // a tap on the second picks it.
        val backdrops = { (0 until editor.binding.rcvMenu.childCount).map { editor.binding.rcvMenu.getChildAt(it) as backdrop.BackdropItemView } }
        assertTrue(AppTestSupport.idleUntil { backdrops().size > 1 && backdrops().all { it.kind.placeholder.visibility == View.GONE } })
        assertEquals(View.VISIBLE, backdrops()[0].kind.selectedOverlay.visibility)
        backdrops()[1].kind.card.performClick()
        assertTrue(AppTestSupport.idleUntil { editor.state.backdrop == backdrops()[1].target && backdrops()[1].kind.selectedOverlay.visibility == View.VISIBLE })
        // Guide (EditorClickHandler kind 0): the passport photo guide sheet.
        AppTestSupport.tap(editor, "Guide")
        assertTrue(AppTestSupport.idleUntil { editor.supportFragmentManager.fragments.any { it is PhotoSelectionGuideSheet } })
        editor.supportFragmentManager.fragments.filterIsInstance<PhotoSelectionGuideSheet>().single().dismiss()
        // Clothes: the tab's second tile (after none) drawn over the photo.
        AppTestSupport.tap(editor, "Clothes")
        assertTrue(AppTestSupport.idleUntil { editor.binding.rcvMenu.childCount > 1 })
        // The given ClothItemView: its picture loaded (the spinner gone), a tap on it picks it, marked as picked.
        val tile = editor.binding.rcvMenu.getChildAt(1) as app.models.items.ClothItemView
        assertTrue(AppTestSupport.idleUntil { tile.binding.progressBar.visibility == View.GONE && tile.binding.image.drawable != null })
        tile.binding.container.performClick()
        assertTrue(AppTestSupport.idleUntil { editor.state.cloth != null && editor.binding.imCloth.visibility == View.VISIBLE })
        assertTrue(AppTestSupport.idleUntil { (editor.binding.rcvMenu.getChildAt(1) as app.models.items.ClothItemView).binding.selectedIcon.visibility == View.VISIBLE })
        // The given NoneItemModel's tile: a tap takes the clothes off again, then the piece is put back.
        (editor.binding.rcvMenu.getChildAt(0) as app.models.items.NoneClothItemView).binding.root.performClick()
        assertTrue(AppTestSupport.idleUntil { editor.state.cloth == null && (editor.binding.rcvMenu.getChildAt(0) as app.models.items.NoneClothItemView).binding.root.isSelected })
        (editor.binding.rcvMenu.getChildAt(1) as app.models.items.ClothItemView).binding.container.performClick()
        assertTrue(AppTestSupport.idleUntil { editor.state.cloth != null })
        AppTestSupport.tap(editor, "Save")
        // The photo on the picked backdrop and on the next suggested ones at the size's pixels, then the 2x2 sheet
        // (a row is in the store before its bytes; the saved popup comes once all four are written).
        assertTrue(AppTestSupport.idleUntil(30_000) { editor.saveImageDialog != null })
        val sizes = store.files().map { ImageIO.read(it).let { image -> image.width to image.height } }
        assertEquals(listOf(591 to 827, 591 to 827, 591 to 827, 1190 to 1662), sizes)
        // Named by the size and its unit.
        assertTrue(store.files().first().name, "50.0_70.0_mm_" in store.files().first().name)
        // saveTemplate: the saved popup shows the first export.
        assertTrue(AppTestSupport.idleUntil { editor.saveImageDialog?.imageUri != null })
    }

    @Test
    fun saveOfAPhotoThatCannotBeLoadedPutsNoPassportPhotosIntoTheMediaStore() {
        AppTestSupport.server
        val app = RuntimeEnvironment.getApplication()
        val store = MediaStoreHost.install()
        // The cut-out's file is gone by the time the editor saves.
        val template = ixvelio.app.remove.norvitra.data.PassportTemplate("canada_passport", "Canada", 50f, 70f, "mm", "50 x 70 mm", 300, 591, 827, 591, 827)
        val intent = Intent(app, NorviTraEditorActivity::class.java).setData(Uri.fromFile(File(app.cacheDir, "gone.png"))).putExtra("template", template)
        val editor = Robolectric.buildActivity(NorviTraEditorActivity::class.java, intent).setup().get()
        assertTrue(AppTestSupport.idleUntil { editor.state.backdrop != null })
        AppTestSupport.tap(editor, "Save")
        // The save reports that the photo can't be loaded.
        assertTrue(AppTestSupport.idleUntil(30_000) { editor.exporter.savedSelections.isNotEmpty() && "Something went wrong" in AppTestSupport.screenTexts(editor) })
        AppTestSupport.idleUntil(5_000) { store.files().isNotEmpty() }
        assertEquals(emptyList<File>(), store.files())
    }
}
