/*
 * Robolectric tests of the remove-background flow. Each test writes a small PNG with the JDK's
 * ImageIO, opens RemoveBackgroundActivity on its file Uri, and waits for the server's mask to
 * reach the editor view. It then walks the editor, crop and edit-background steps by clicking real
 * views, checking masks, crop rects, view-model state, bytes saved to the gallery and the dialogs
 * shown. A red square on a plain ground gives a subject; an all-white photo gives none and leads
 * to the error path. The next helper always clicks first and then waits for the fragment type it
 * names, so each step is reached in order.
 */
package ixvelio.app.remove.screen.removebg

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.dialog.SaveFinishDialogFragment
import ix.getIntPref
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import colorpicker.ColorPickerDialog
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import app.dialog.ActionDialog
import ixvelio.app.remove.AppTestSupport
import android.graphics.Rect
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import ixvelio.app.remove.screen.removebg.crop.FixedRatio
import ixvelio.app.remove.screen.removebg.crop.RatioItemView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import editor.BrushMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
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
import org.robolectric.Shadows.shadowOf

/** Remove background opens on the picked photo, has the server cut it out and shows the cut-out. */
@RunWith(RobolectricTestRunner::class)
class RemoveBackgroundActivityTest {
    /**
     * Reads AppTestSupport.server before every test, so the property is evaluated before any
     * activity is built.
     */
    @Before
    fun setUp() {
        AppTestSupport.server
    }

    /**
     * Runs after every test, passed or failed.
     */
    @After
    fun tearDown() = AppTestSupport.endStart()

    /** A 60x40 photo on a white ground, with a red square in the middle unless [plain]. */
    private fun photo(plain: Boolean): Uri {
        // RGB with no alpha channel, so every source pixel is opaque.
        val image = BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 40) for (x in 0 until 60) {
            // The square covers x 20..39 and y 10..29, a 20 x 20 block around (30, 20). Points
            // like (2, 2) fall on the ground, and (30, 20) falls inside the square.
            image.setRGB(x, y, if (!plain && x in 20..39 && y in 10..29) 0xE02020 else 0xFAFAFA)
        }
        // Every call writes the same photo.png and returns the same Uri, so a later call
        // overwrites an earlier one.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    private fun open(photo: Uri): RemoveBackgroundActivity {
        // The photo arrives as the intent's data Uri.
        val intent = Intent(RuntimeEnvironment.getApplication(), RemoveBackgroundActivity::class.java).setData(photo)
        return Robolectric.buildActivity(RemoveBackgroundActivity::class.java, intent).setup().get()
    }

    /** The cut-out editor, once the server's mask shows. */
    private fun cutOut(activity: RemoveBackgroundActivity): RemoveBackgroundMainEditorFragment {
        // single() fails unless exactly one editor fragment is attached.
        val editor = activity.supportFragmentManager.fragments.filterIsInstance<RemoveBackgroundMainEditorFragment>().single()
        // A non-null maskBitmap means the server's result has reached the view. The wait gets a
        // 30_000 limit because it depends on the server.
        AppTestSupport.idleUntil(30_000) { editor.binding.editorView.maskBitmap != null }
        return editor
    }

    /** The step that [click] opens. */
    private inline fun <reified T : androidx.fragment.app.Fragment> next(activity: RemoveBackgroundActivity, click: () -> Unit): T {
        // The click must come before the wait, since the fragment it opens does not exist yet.
        click()
        // reified T is what lets the lambda test each fragment with is T.
        AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is T } }
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun thePickedPhotoIsCutOutByTheServerAndShown() {
        val activity = open(photo(plain = false))
        val editor = cutOut(activity)
        // primaryState holds the current mask Uri and originBox, the box the mask covers in the
        // photo.
        val data = editor.removeBgViewModel.primaryState.value!!
        val mask = ImageIO.read(File(data.maskUri.path!!))
        // The white ground is cleared, the red square kept.
        assertEquals(0, mask.getRGB(2, 2) ushr 24)
        assertEquals(0xFF, mask.getRGB(30, 20) ushr 24)
        // With no crop, the box spans the full 60 px width.
        assertEquals(60, data.originBox.width())
        assertNotNull(editor.binding.editorView.imageBitmap)
    }

    @Test
    fun aPhotoOnATwoColouredGroundIsClearedOfBothColours() {
        val image = BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 40) for (x in 0 until 60) {
            // The ground is blue above y 20 and green from y 20 down; the square sits in the same
            // place as in photo().
            image.setRGB(x, y, if (x in 20..39 && y in 10..29) 0xE02020 else if (y < 20) 0x3070E0 else 0x30A040)
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "two.png").also { ImageIO.write(image, "png", it) }
        val mask = ImageIO.read(File(cutOut(open(Uri.fromFile(file))).removeBgViewModel.primaryState.value!!.maskUri.path!!))
        // (2, 2) lies in the blue half and (2, 37) in the green half, so both colours must be
        // cleared.
        assertEquals(0, mask.getRGB(2, 2) ushr 24)
        assertEquals(0, mask.getRGB(2, 37) ushr 24)
        assertEquals(0xFF, mask.getRGB(30, 20) ushr 24)
    }

    /**
     * NATIVE graphics mode uses real Android graphics, so the merged bitmap's decoded pixels carry
     * real colours.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun thePhotoTabListsTheServersStockBackgroundsAndOneIsSavedUnderTheCutOut() {
        val activity = open(photo(plain = false))
        val editor = cutOut(activity)
        val edit = next<EditBackgroundFragment>(activity) { editor.binding.bottomBar.btnDone.performClick() }
        // Tab 1 is the Photo tab.
        edit.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val list = edit.requireView().findViewById<EpoxyRecyclerView>(R.id.rv_background)
        // The gallery picker, then a space before each stock background.
        AppTestSupport.idleUntil { list.childCount > 2 }
        // Child 0 is the gallery picker and child 1 a space, so child 2 is the first stock
        // background.
        list.getChildAt(2).performClick()
        // selectedBackground is a pair: the background type, then its value, here the image URL.
        val (type, url) = edit.viewModel.uiState.value.selectedBackground!!
        assertTrue("$type $url", type is BackgroundType.Photo && url.endsWith("collage/backgrounds/sunset.png"))
        val saved = java.io.ByteArrayOutputStream()
        // Bytes written by save to the first inserted gallery Uri end up in saved, where the test
        // can read them.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved)
        edit.requireView().findViewById<View>(R.id.save).performClick()
        // The save-finished dialog appears only once saving is done, so the bytes are complete by
        // now.
        AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } }
        // Around the red square, the server's sunset gradient (from #FF8A65) in place of the white ground.
        val merged = android.graphics.BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        val corner = merged.getPixel(0, 0)
        // (corner shr 16) and 0xFF is red, and shr 8 gives green. Red above 0xE0 with green in
        // 0x60..0xA0 allows for the gradient at the corner.
        assertTrue(Integer.toHexString(corner), (corner shr 16 and 0xFF) > 0xE0 && (corner shr 8 and 0xFF) in 0x60..0xA0)
        // Masking off alpha, the square's pixel keeps exactly E02020.
        assertEquals(0xE02020, merged.getPixel(30, 20) and 0xFFFFFF)
    }

    @Test
    fun aPhotoTheServerFindsNoSubjectInShowsTheErrorDialog() {
        val activity = open(photo(plain = true))
        // A plain photo yields no subject, and the error dialog comes only after the server
        // answers, hence the 30_000 wait.
        AppTestSupport.idleUntil(30_000) { activity.supportFragmentManager.fragments.any { it is ActionDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ActionDialog>().single()
        assertEquals("Something went wrong", dialog.message)
    }

    @Test
    fun theCropStepCutsPhotoAndMaskToTheRatioChosenAndGoesBack() {
        val activity = open(photo(plain = false))
        val editor = cutOut(activity)
        val crop = next<CropImageFragment>(activity) { editor.binding.btnCrop.performClick() }
        // Both the crop rect and the ratio list must be ready before a ratio is picked.
        AppTestSupport.idleUntil { crop.binding.cropImageView.cropRect != null && crop.binding.rvRatio.childCount > 0 }
        // The ratios offered, then 1:1 chosen.
        val items = (0 until crop.binding.rvRatio.childCount).map { crop.binding.rvRatio.getChildAt(it) as RatioItemView }
        // The adapter still holds every ratio, even those not on screen.
        assertEquals(CropViewModel.RATIOS.size, crop.binding.rvRatio.adapter!!.getItemCount())
        // The visible items are the start of RATIOS, in the same order.
        assertEquals(CropViewModel.RATIOS.take(items.size), items.map { it.ratio })
        items.first { it.ratio == FixedRatio(1, 1) }.binding.root.performClick()
        // The largest 1:1 square in a 60 x 40 photo is 40 x 40, centred horizontally: left = (60 -
        // 40) / 2 = 10, giving Rect(10, 0, 50, 40).
        assertEquals(Rect(10, 0, 50, 40), crop.binding.cropImageView.cropRect)
        // Done returns to the editor, which loads the cropped mask again, hence the wait that
        // follows.
        val back = next<RemoveBackgroundMainEditorFragment>(activity) { crop.binding.btnDone.performClick() }
        AppTestSupport.idleUntil { back.binding.editorView.maskBitmap != null }
        val data = back.removeBgViewModel.primaryState.value!!
        // After the crop, the box and the mask are both 40 px.
        assertEquals(40, data.originBox.width())
        assertEquals(40, data.originBox.height())
        assertEquals(40, back.binding.editorView.maskBitmap!!.width)
    }

    @Test
    fun doneOpensEditBackgroundWhoseSaveMergesTheCutOutOnTheColourChosenIntoTheGallery() {
        val activity = open(photo(plain = false))
        val editor = cutOut(activity)
        val edit = next<EditBackgroundFragment>(activity) { editor.binding.bottomBar.btnDone.performClick() }
        val list = edit.requireView().findViewById<EpoxyRecyclerView>(R.id.rv_background)
        // More than four children are needed for index 4 to exist.
        AppTestSupport.idleUntil { list.childCount > 4 }
        // The colour picker, then a space before each colour: the second colour is black.
        list.getChildAt(4).performClick()
        assertEquals("#000000", edit.viewModel.uiState.value.selectedBackground!!.second)
        // Undo goes back to the first colour, redo to black again.
        edit.requireView().findViewById<View>(R.id.undo).performClick()
        // The first colour in the list is white, which undo restores.
        assertEquals("#FFFFFF", edit.viewModel.uiState.value.selectedBackground!!.second)
        edit.requireView().findViewById<View>(R.id.redo).performClick()
        assertEquals("#000000", edit.viewModel.uiState.value.selectedBackground!!.second)
        // More colours: the picker's swatch becomes the background.
        list.getChildAt(0).performClick()
        AppTestSupport.idleUntil { edit.childFragmentManager.fragments.any { it is ColorPickerDialog } }
        val picker = edit.childFragmentManager.fragments.filterIsInstance<ColorPickerDialog>().single()
        (picker.requireView() as ViewGroup).getChildAt(0).performClick()
        // Waits until the swatch has replaced black.
        AppTestSupport.idleUntil { edit.viewModel.uiState.value.selectedBackground!!.second != "#000000" }
        // A single picked colour is held as a Color type with a one-entry list.
        assertEquals(BackgroundType.Color(listOf("#FF3333")), edit.viewModel.uiState.value.selectedBackground!!.first)
        // The Photo tab: a photo picked from the gallery becomes the background.
        edit.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // The gallery picker first, then the server's stock backgrounds.
        AppTestSupport.idleUntil { list.childCount > 1 }
        // Child 0 on the Photo tab is the gallery picker.
        list.getChildAt(0).performClick()
        // The gallery picker is the app's ImagePickerActivity, started for a result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ixvelio.app.remove.screen.picker.ImagePickerActivity::class.java.name, request.intent.component!!.className)
        // The returned data is a file Uri, and the photo() call rewrites photo.png as all white.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(photo(plain = true)))
        AppTestSupport.idleUntil { edit.viewModel.uiState.value.selectedBackground!!.first is BackgroundType.Photo }
        // The value stored for a photo background is the Uri as a string; photo() returns the same
        // Uri on every call.
        assertEquals(photo(plain = true).toString(), edit.viewModel.uiState.value.selectedBackground!!.second)
        // The gallery's first new entry, as Robolectric's content resolver numbers inserts.
        val saved = java.io.ByteArrayOutputStream()
        // Registered before save, so the insert's bytes are captured.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved)
        edit.requireView().findViewById<View>(R.id.save).performClick()
        AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } }
        val popup = activity.supportFragmentManager.fragments.filterIsInstance<SaveFinishDialogFragment>().single()
        // The save dialog offers only this tool's service.
        assertEquals(listOf("remove_background"), popup.allowedServices)
        // Exactly one gallery insert happens, and it goes to external images.
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        // The dialog's Uri is the insert Uri plus an id segment, so dropping the last segment
        // gives back the collection.
        assertEquals(insert.uri.toString(), popup.imageUri.toString().substringBeforeLast('/'))
        assertTrue(saved.size() > 0)
        // One save raises this preference to 1.
        assertEquals(1, IxveLioApplication.instance.getIntPref("SAVED_REMOVE_BG_IMAGE_COUNT"))
    }

    @Test
    fun aGalleryPickLeftWithoutAPhotoKeepsTheBackground() {
        val activity = open(photo(plain = false))
        val edit = next<EditBackgroundFragment>(activity) { cutOut(activity).binding.bottomBar.btnDone.performClick() }
        val list = edit.requireView().findViewById<EpoxyRecyclerView>(R.id.rv_background)
        AppTestSupport.idleUntil { list.childCount > 4 }
        // Captured once the colours have loaded, so a background is already set.
        val before = edit.viewModel.uiState.value.selectedBackground
        edit.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        AppTestSupport.idleUntil { list.childCount > 1 }
        list.getChildAt(0).performClick()
        // Back from the gallery picker with no photo picked.
        val request = shadowOf(activity).nextStartedActivityForResult
        // A cancelled result with no data.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null)
        // Lets any work triggered by the result run before the state is checked.
        AppTestSupport.settle(activity)
        // A cancel must leave the earlier background as it was.
        assertEquals(before, edit.viewModel.uiState.value.selectedBackground)
    }

    @Test
    fun forATemplateTheCutOutGoesBackAsTheResult() {
        // The template activity takes the photo the same way, as intent data.
        val intent = Intent(RuntimeEnvironment.getApplication(), DetectAndRemoveBackgroundActivity::class.java).setData(photo(plain = false))
        val activity = Robolectric.buildActivity(DetectAndRemoveBackgroundActivity::class.java, intent).setup().get()
        // The template activity finishes by itself once the cut-out is done.
        AppTestSupport.idleUntil(30_000) { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries both a mask and an object image as RemovedImageData under "data".
        val data = shadowOf(activity).resultIntent.getParcelableExtra<RemovedImageData>("data")!!
        // The square's pixel must be opaque in the returned mask.
        assertEquals(0xFF, ImageIO.read(File(data.maskUri.path!!)).getRGB(30, 20) ushr 24)
        assertTrue(File(data.objectUri.path!!).length() > 0)
    }

    @Test
    fun aBrushStrokeRefinesTheMask() {
        val activity = open(photo(plain = false))
        val editor = cutOut(activity)
        // Kept so the wait below can see the mask Uri change.
        val before = editor.removeBgViewModel.primaryState.value!!.maskUri
        // The brush tabs (EditorEventHandler kind 3) set the editor's ui model: Restore, then Erase again.
        editor.binding.tabBrushMode.getTabAt(1)!!.select()
        // Selecting tab 1 switches the brush to RESTORE.
        assertEquals(BrushMode.RESTORE, editor.editorViewModel.uiModelFlow.value.brushMode)
        // Back to tab 0 before drawing.
        editor.binding.tabBrushMode.getTabAt(0)!!.select()
        // Idling the main looper applies the tab change before the touch events arrive.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val view = editor.binding.editorView
        // Draws through the middle of the view, which the photo fills.
        val (x, y) = view.width / 2f to view.height / 2f
        // Down at the centre, a move 20 px to the right, then up at the same spot: one short
        // horizontal stroke.
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 20f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx, y, 0))
        }
        // A stroke writes a new mask file, so primaryState's Uri changes.
        AppTestSupport.idleUntil { editor.removeBgViewModel.primaryState.value!!.maskUri != before }
        val after = editor.removeBgViewModel.primaryState.value!!
        // The new mask file must exist and hold data.
        assertTrue(after.maskUri != before && File(after.maskUri.path!!).length() > 0)
    }

    @Test
    fun theMagicCutBannerOpensThePremiumPlans() {
        val activity = open(photo(plain = false))
        val edit = next<EditBackgroundFragment>(activity) { cutOut(activity).binding.bottomBar.btnDone.performClick() }
        // The banner opens the premium plans screen, naming this tool as the source.
        edit.binding!!.magicCutBanner.performClick()
        val plans = shadowOf(activity).nextStartedActivity
        assertEquals(ixvelio.app.remove.screen.premium.PremiumPlanActivity::class.java.name, plans.component!!.className)
        assertEquals("remove_background", plans.getStringExtra("source"))
    }

    @Test
    fun aCropThatFailsShowsTheErrorDialog() {
        val activity = open(photo(plain = false))
        val editor = cutOut(activity)
        val crop = next<CropImageFragment>(activity) { editor.binding.btnCrop.performClick() }
        AppTestSupport.idleUntil { crop.binding.cropImageView.cropRect != null }
        // The work folder can't be written any more: the crop can't keep its photo.
        File(common.AppStorage.getWorkDirPath()).run { deleteRecursively(); writeText("") }
        // The failed crop must end in the error dialog, not a return to the editor.
        assertEquals("Something went wrong", next<ActionDialog>(activity) { crop.binding.btnDone.performClick() }.message)
    }

    @Test
    fun aSaveThatFailsShowsTheErrorDialog() {
        val activity = open(photo(plain = false))
        val editor = cutOut(activity)
        val edit = next<EditBackgroundFragment>(activity) { editor.binding.bottomBar.btnDone.performClick() }
        // Save needs a cut-out to merge, so the test waits until the state holds one.
        AppTestSupport.idleUntil { edit.viewModel.uiState.value.cutOut != null }
        // The gallery takes no new entry.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : android.content.ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun getType(u: Uri) = null
            override fun insert(u: Uri, v: android.content.ContentValues?) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // The failed insert must show the error dialog.
        assertEquals("Something went wrong", next<ActionDialog>(activity) { edit.requireView().findViewById<View>(R.id.save).performClick() }.message)
        // After the failure the blocking overlay is hidden again, so the screen stays usable.
        assertEquals(View.GONE, edit.binding!!.blockView.visibility)
    }

    @Test
    fun doneWithoutACutOutOnlyTellsToWait() {
        val activity = open(photo(plain = true))
        // Taken straight away, without waiting for a mask, since none will ever arrive.
        val editor = activity.supportFragmentManager.fragments.filterIsInstance<RemoveBackgroundMainEditorFragment>().single()
        // The server found no subject: there is no cut-out to take on.
        AppTestSupport.idleUntil(30_000) { activity.supportFragmentManager.fragments.any { it is ActionDialog } }
        // Done is pressed with no cut-out in the state.
        editor.binding.bottomBar.btnDone.performClick()
        AppTestSupport.idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        // The only effect is this toast.
        assertEquals("There is no cut-out yet", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The edit-background step must never open.
        assertTrue(activity.supportFragmentManager.fragments.none { it is EditBackgroundFragment })
    }
}
