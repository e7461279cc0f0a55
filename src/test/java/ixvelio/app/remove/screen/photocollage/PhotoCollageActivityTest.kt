/*
 * Runs the photo collage editor end to end under Robolectric. Each test writes small solid-colour
 * PNGs to the cache and opens the screen with their URIs in the uris extra. It waits until there
 * is one CollageItemView per photo with no load still running, then works the real menus, sliders
 * and buttons. Checks cover both the view model's editorState and undoRedoState and the cells on
 * the canvas. photo makes the files, open and openThree start the activity, cells reads the
 * canvas, tab switches the bottom menu and drag feeds a touch gesture. Nearly every check polls
 * through AppTestSupport.idleUntil, because loading, server fetches and layout finish
 * asynchronously.
 */
package ixvelio.app.remove.screen.photocollage

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.dialog.SaveFinishDialogFragment
import android.view.MotionEvent
import collage.CollageItemView
import ixvelio.app.remove.R
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.MediaStoreHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import ix.putBooleanPref

/** The collage screen lays the picked photos out in a fetched template, takes another layout and a border, and saves. */
@RunWith(RobolectricTestRunner::class)
class PhotoCollageActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Reading the property before any test makes the shared server exist for the whole
            // class.
            AppTestSupport.server
        }
    }

    /**
     * Runs after every test, passed or failed.
     */
    @After
    fun tearDown() = AppTestSupport.endStart()

    /**
     * Writes a 90 by 60 PNG of one colour to the app cache and returns its file URI; each colour
     * differs, so the tests can tell the photos apart.
     */
    private fun photo(name: String, color: Int): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val bitmap = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // Quality 100 with PNG is lossless; use closes the stream even if compress fails.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun open(uris: List<Uri>): PhotoCollageActivity {
        // The photos go in the uris extra as a parcelable list, in the order the cells are later
        // expected to show them.
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoCollageActivity::class.java)
            .putParcelableArrayListExtra("uris", ArrayList(uris))
        return Robolectric.buildActivity(PhotoCollageActivity::class.java, intent).setup().get()
    }

    /**
     * Only CollageItemView children count; other canvas children, such as the background layer at
     * index 0, are skipped.
     */
    private fun cells(activity: PhotoCollageActivity) =
        (0 until activity.binding.canvasView.childCount).map { activity.binding.canvasView.getChildAt(it) }.filterIsInstance<CollageItemView>()

    @Test
    fun laysOutThePhotosTakesAnotherLayoutAndABorderAndSaves() {
        // Installed before the screen opens, so the save at the end writes into this store, which
        // the test then reads.
        val store = MediaStoreHost.install()
        val uris = listOf(photo("a.png", 0xFFD04030.toInt()), photo("b.png", 0xFF30A050.toInt()), photo("c.png", 0xFF3050D0.toInt()))
        val activity = open(uris)
        val viewModel = activity.viewModel
        // The server's templates for three photos; the first one is laid out with each photo in a cell.
        assertTrue(AppTestSupport.idleUntil { cells(activity).size == 3 && cells(activity).all { it.loadingJob == null } })
        assertTrue(AppTestSupport.server.received().any { it.path == "api/collage/v1/templates" })
        // Cell order follows the order of the picked URIs.
        assertEquals(uris, cells(activity).map { it.extractData()!!.uri })
        // Kept so the test can check that picking a layout really replaces the template.
        val first = viewModel.editorState.value.template!!
        // toShortString turns each frame into a string, so the two lists can be compared as plain
        // values.
        val firstRects = cells(activity).map { it.rectF.toShortString() }

        // Another layout from the layout menu: the cells move to its frames.
        val layouts = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_layout)
        // Needs at least two entries so that child 1 exists.
        assertTrue(AppTestSupport.idleUntil { layouts.childCount > 1 })
        layouts.getChildAt(1).performClick()
        // Wait for the state first, then for the cells to take the new frames, since the views
        // change after the state does.
        assertTrue(AppTestSupport.idleUntil { viewModel.editorState.value.template != first })
        assertTrue(AppTestSupport.idleUntil { cells(activity).size == 3 && cells(activity).map { it.rectF.toShortString() } != firstRects })

        // Another ratio from the layout menu (4:5): the canvas turns taller than wide.
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_ratio).getChildAt(1).performClick()
        // A 4:5 ratio makes height 5/4 of width, so height > width holds whatever the canvas size.
        assertTrue(AppTestSupport.idleUntil { activity.binding.canvasView.let { it.height > it.width } })

        // A border from the border menu's size slider (0 to 40), kept in the undo history.
        tab(activity, editor.collage.click.EditorMenuState.BORDER)
        val slider = activity.findViewById<android.view.View>(R.id.size_slider)
        // Pressing the middle of a 0 to 40 slider gives about 20, so the check below accepts 15 to
        // 25 to allow for rounding and thumb padding.
        val x = slider.width / 2f
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
        // A down and up at the same spot act as a tap on the slider.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 10f, 0))
        assertTrue(AppTestSupport.idleUntil { cells(activity).all { it.borderSize in 15f..25f } })
        // The border change must have been recorded as an undoable step.
        assertTrue(viewModel.undoRedoState.value.isUndoAvailable)

        // Save: the collage goes into the media store and the saved popup shows.
        activity.findViewById<android.view.View>(R.id.btn_save).performClick()
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } })
        // single fails if the save wrote no file or more than one.
        val saved = store.files().single()
        assertNotEquals(0L, saved.length())
        // The popup's service goes on at home with the saved collage.
        val popup = activity.supportFragmentManager.fragments.filterIsInstance<SaveFinishDialogFragment>().single()
        // The popup is a framework AlertDialog; its list rows are the offered services.
        val list = (popup.dialog as android.app.AlertDialog).listView
        // Taps the first row, which the test expects to lead to the home screen.
        list.performItemClick(list.getChildAt(0), 0, 0)
        val home = AppTestSupport.nextScreen()
        // The home intent names the service to go on with and carries the saved collage's URI.
        assertEquals("photo_collage", home.getStringExtra("open_service"))
        assertNotEquals(null, home.getParcelableExtra<Uri>("bundle_uri"))
    }

    /** The bottom menu's tab [menu] picked (its menu shows). */
    private fun tab(activity: PhotoCollageActivity, menu: editor.collage.click.EditorMenuState) {
        // The tab is picked by the enum's ordinal, so the tab order must match EditorMenuState's
        // order.
        activity.findViewById<ixvelio.app.remove.customview.EditorTabLayout>(R.id.editor_tabs).getTabAt(menu.ordinal)!!.select()
        val bottomMenu = activity.binding.bottomMenu
        // This list is indexed by the same ordinal, so its order must also match the enum: layout,
        // border, background, filter, adjust.
        val shown = listOf(bottomMenu.layoutMenu, bottomMenu.borderMenu, bottomMenu.backgroundMenu, bottomMenu.filterMenu, bottomMenu.adjustMenu)[menu.ordinal]
        // A width above zero means the chosen menu has been laid out and is on screen.
        assertTrue(AppTestSupport.idleUntil { shown.width > 0 })
    }

    /**
     * The setup most tests share: three distinct photos, with the wait until all three cells have
     * loaded.
     */
    private fun openThree(): PhotoCollageActivity {
        val activity = open(listOf(photo("a.png", 0xFFD04030.toInt()), photo("b.png", 0xFF30A050.toInt()), photo("c.png", 0xFF3050D0.toInt())))
        assertTrue(AppTestSupport.idleUntil { cells(activity).size == 3 && cells(activity).all { it.loadingJob == null } })
        return activity
    }

    /**
     * Sends a down, five evenly spaced moves and an up; from x 1 to 101 the moves land at 21, 41,
     * 61, 81 and 101.
     */
    private fun drag(view: android.view.View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0).apply { setLocation(fromX, fromY) })
        for (step in 1..5) {
            // step / 5 runs over 1/5 to 5/5, so the last move lands exactly on the target.
            val x = fromX + (toX - fromX) * step / 5
            val y = fromY + (toY - fromY) * step / 5
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10L * step, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, toX, toY, 0))
        // The condition never holds, so this waits out the whole 500 limit to let the gesture's
        // work settle; its false result is ignored.
        AppTestSupport.idleUntil(500) { false }
    }

    @Test
    fun withoutTheWatermarkSaveAsksForTheTierAndHdOpensThePlans() {
        // Set before the screen opens; with it false, pressing save is expected to bring up the
        // ServicePickerSheet.
        ixvelio.app.remove.IxveLioApplication.instance.putBooleanPref("enable_watermark", false)
        val activity = openThree()
        activity.findViewById<android.view.View>(R.id.btn_save).performClick()
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is app.dialog.ServicePickerSheet } })
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<app.dialog.ServicePickerSheet>().single()
        // The sheet's vPro entry, the HD choice in this test's name.
        sheet.requireView().findViewById<android.view.View>(R.id.vPro).performClick()
        // The plan screen is started for a result, so it is read from the started-for-result
        // queue.
        val plans = shadowOf(activity).nextStartedActivityForResult?.intent
        // The class is compared by name, so the test does not depend on that class.
        assertEquals("ixvelio.app.remove.screen.premium.PremiumPlanActivity", plans?.component?.className)
        // The source extra tells the plan screen it was opened from the tier popup.
        assertEquals("select_tier_popup", plans!!.getStringExtra("source"))
    }

    @Test
    fun dragsAPhotoOntoAnotherToSwapThem() {
        val activity = openThree()
        // The first two cells in canvas order; only these two are involved.
        val (first, second) = cells(activity).take(2)
        val before = first.extractData()!!.uri to second.extractData()!!.uri
        // The first cell dragged by its centre onto the second's centre.
        val dx = second.rectF.centerX() - first.rectF.centerX()
        val dy = second.rectF.centerY() - first.rectF.centerY()
        // The gesture starts at the first cell's own centre, in its local coordinates, and moves
        // by that offset, so it ends over the second cell's centre.
        drag(first, first.width / 2f, first.height / 2f, first.width / 2f + dx, first.height / 2f + dy)
        // After the drop the two cells' photos have traded places, while the cells keep their
        // positions.
        assertEquals(before.second to before.first, first.extractData()!!.uri to second.extractData()!!.uri)
    }

    @Test
    fun undoesAndRedoesABorder() {
        val activity = openThree()
        val viewModel = activity.viewModel
        // The state's border width before any change; the cells' borderSize is expected to match
        // it after undo.
        val start = viewModel.editorState.value.borderWidth
        tab(activity, editor.collage.click.EditorMenuState.BORDER)
        val slider = activity.findViewById<android.view.View>(R.id.size_slider)
        // Drags from x 1 to width - 1, staying inside the slider, so the value ends at its top.
        drag(slider, 1f, 10f, slider.width - 1f, 10f)
        val changed = viewModel.editorState.value.borderWidth
        assertNotEquals(start, changed)
        activity.findViewById<android.view.View>(R.id.btn_undo).performClick()
        // Undo must bring the cells back, not only the state.
        assertTrue(AppTestSupport.idleUntil { cells(activity).all { it.borderSize == start } })
        // After an undo the redo has to be available.
        assertTrue(viewModel.undoRedoState.value.isRedoAvailable)
        activity.findViewById<android.view.View>(R.id.btn_redo).performClick()
        // Redo restores the exact width the drag produced.
        assertTrue(AppTestSupport.idleUntil { cells(activity).all { it.borderSize == changed } })
    }

    @Test
    fun roundsTheCellsWithTheBorderMenusCornerSlider() {
        val activity = openThree()
        // Switching to the border menu changes the canvas size, so the check below waits for the
        // cells to match their new frames before dragging.
        tab(activity, editor.collage.click.EditorMenuState.BORDER)
        // The canvas grows as the Border menu is shorter than the Layout one: the cells follow it.
        assertTrue(AppTestSupport.idleUntil { cells(activity).all { it.width == it.rectF.width().toInt() && it.height == it.rectF.height().toInt() } })
        val slider = activity.findViewById<android.view.View>(R.id.corner_slider)
        drag(slider, 1f, 10f, slider.width - 1f, 10f)
        // The state's radius goes above zero once the slider is let go at its end.
        assertTrue(AppTestSupport.idleUntil { activity.viewModel.editorState.value.cornerRadius > 0f })
        // Each cell takes exactly the state's radius, so a stale value on any cell fails the test.
        assertTrue(AppTestSupport.idleUntil { cells(activity).all { it.cornerRadius == activity.viewModel.editorState.value.cornerRadius } })
    }

    @Test
    fun replacesTheTappedPhotoWithAPickedOne() {
        val activity = openThree()
        val cell = cells(activity).first()
        // A click selects the cell; the state's selectedItem id then matches the view's id.
        cell.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.viewModel.editorState.value.selectedItem?.id == cell.id })
        // The photo's menu's Replace opens the picker for one photo (CollageSubMenuClickListener 1); its pick comes back.
        val picked = photo("d.png", 0xFFE0C040.toInt())
        // Replace lives in the photo's menu, which shows only once a cell is selected.
        assertTrue(AppTestSupport.idleUntil { activity.binding.frameEditMenu.visibility == android.view.View.VISIBLE })
        activity.findViewById<android.view.View>(R.id.btn_replace).performClick()
        // The picker is started for a result; the test answers it itself with receiveResult.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ixvelio.app.remove.screen.picker.ui.RenraLixActivity::class.java.name, started.intent.component!!.className)
        // RESULT_OK with the picked URI as the data, as the picker would return it.
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, Intent().setData(picked))
        // The cell must both point at the new URI and have finished loading it.
        assertTrue(AppTestSupport.idleUntil { cell.transform?.uri == picked && cell.loadingJob == null })
        // A replace is undoable.
        assertTrue(activity.viewModel.undoRedoState.value.isUndoAvailable)
    }

    @Test
    fun paintsTheCanvasInAColourThenAGradientFromTheBackgroundMenu() {
        val activity = openThree()
        tab(activity, editor.collage.click.EditorMenuState.BACKGROUND)
        val colors = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_bg_color)
        // Needs at least three swatches so that child 2 exists.
        assertTrue(AppTestSupport.idleUntil { colors.childCount > 2 })
        // The third swatch (#967BB6): the state's background, the canvas's bottom layer and the swatch's mark.
        colors.getChildAt(2).performClick()
        assertTrue(AppTestSupport.idleUntil { activity.viewModel.editorState.value.background == app.editor.collector.ColorBackground("#967BB6") })
        // Child 0 of the canvas is its bottom layer; the cast fails if it is not a plain colour
        // drawable.
        val bottom = activity.binding.canvasView.getChildAt(0).background as android.graphics.drawable.ColorDrawable
        // The swatch's hex string and this ARGB int must name the same opaque colour.
        assertEquals(0xFF967BB6.toInt(), bottom.color)
        // The picked swatch shows its selected mark.
        assertTrue(AppTestSupport.idleUntil { colors.getChildAt(2).findViewById<android.view.View>(R.id.selected_indicator).visibility == android.view.View.VISIBLE })
        assertTrue(activity.viewModel.undoRedoState.value.isUndoAvailable)
        // The server's gradients listed under the colours (BackgroundMenuBinder); the first one becomes the background.
        val images = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_bg_image)
        // The gradient list fills asynchronously from the server, so the test waits for a first
        // entry.
        assertTrue(AppTestSupport.idleUntil { images.childCount > 0 })
        images.getChildAt(0).performClick()
        // Only the type is checked, because the picked gradient's data comes from the server.
        assertTrue(AppTestSupport.idleUntil { activity.viewModel.editorState.value.background is app.editor.collector.ImageBackground })
    }

    @Test
    fun colorsTheCollageWithAFilterAndAnAdjustment() {
        val activity = openThree()
        val viewModel = activity.viewModel
        // The filter tab lists the server's filters; one picked colours every cell, Original takes it off again.
        tab(activity, editor.collage.click.EditorMenuState.FILTER)
        val filters = activity.binding.bottomMenu.filterMenu
        // Filters come from the server, so the test waits for the list to fill.
        assertTrue(AppTestSupport.idleUntil { filters.binding.list.childCount > 0 })
        filters.binding.list.getChildAt(0).performClick()
        // The check assumes list child 0 shows lutItems' first entry.
        val picked = filters.lutItems.first()
        // A filter picked from the bottom menu applies to every cell, not only a selected one.
        assertTrue(AppTestSupport.idleUntil { cells(activity).all { it.filterState?.filterItem == picked } })
        assertEquals(picked, viewModel.editorState.value.filterState!!.filterItem)
        // Original sits outside the list and removes the filter from every cell.
        filters.binding.originalFilterItem.performClick()
        assertTrue(AppTestSupport.idleUntil { cells(activity).all { it.filterState == null } })

        // The adjust tab's slider (brightness first) let go at its end: every cell brightened, kept for undo.
        tab(activity, editor.collage.click.EditorMenuState.ADJUST)
        // The slider is looked up inside the adjust menu, since other menus have views with the
        // same id.
        val slider = activity.binding.bottomMenu.adjustMenu.findViewById<android.view.View>(R.id.slider)
        drag(slider, 1f, 10f, slider.width - 1f, 10f)
        // A missing brightness entry counts as 0, so the check fails until the drag has stored a
        // positive value.
        assertTrue(AppTestSupport.idleUntil { (viewModel.editorState.value.adjustState?.adjustValues?.get("brightness") ?: 0f) > 0f })
        // Each cell holds the very same adjust state as the editor state.
        assertTrue(AppTestSupport.idleUntil { cells(activity).all { it.adjustState == viewModel.editorState.value.adjustState } })
    }

    @Test
    fun aPanelReopenedWhileItClosesStaysOpen() {
        val activity = openThree()
        cells(activity).first().performClick()
        assertTrue(AppTestSupport.idleUntil { activity.binding.frameEditMenu.visibility == android.view.View.VISIBLE })
        // The photo menu's filter panel, whose visibility the test follows.
        val panel = activity.binding.filterLayout
        activity.findViewById<android.view.View>(R.id.sub_menu_item_filter).performClick()
        // AppTestSupport.settle runs before the check, so the panel's opening has completed.
        AppTestSupport.settle(activity)
        assertEquals(android.view.View.VISIBLE, panel.visibility)
        // Done slides the panel away; the photo menu's Filter, tapped before it is gone, brings it back.
        panel.bottomBarView.btnDone.performClick()
        // No settle between Done and this tap, so the reopen lands while the close is still under
        // way.
        activity.findViewById<android.view.View>(R.id.sub_menu_item_filter).performClick()
        AppTestSupport.settle(activity)
        // The late close must not hide the panel that was opened again.
        assertEquals(android.view.View.VISIBLE, panel.visibility)
    }

    @Test
    fun colorsAndTurnsTheTappedPhotoFromItsMenu() {
        val activity = openThree()
        val viewModel = activity.viewModel
        // other is never touched, so it shows the per-photo edits do not spread.
        val (cell, other) = cells(activity).take(2)
        // The photo menu's filter panel takes the filters loaded by then, as a user's tap would.
        assertTrue(AppTestSupport.idleUntil(30_000) { viewModel.filterDataList.value.isNotEmpty() })
        cell.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.binding.frameEditMenu.visibility == android.view.View.VISIBLE })
        // Its menu's Filter opens the filter panel; a filter picked there colours that photo only.
        activity.findViewById<android.view.View>(R.id.sub_menu_item_filter).performClick()
        // The photo menu's own filter view, separate from the bottom menu's.
        val filters = activity.binding.filterLayout.filterMenuView
        assertTrue(AppTestSupport.idleUntil { filters.binding.list.childCount > 0 })
        filters.binding.list.getChildAt(0).performClick()
        // Per-photo edits land in the cell's transform, not in the editor-wide filter state.
        assertTrue(AppTestSupport.idleUntil { cell.transform?.filterState?.filterItem == filters.lutItems.first() })
        // The other cell has no filter of its own.
        assertEquals(null, other.transform?.filterState)
        // Adjust: its slider let go at the end brightens that photo; Rotate turns it a quarter.
        activity.findViewById<android.view.View>(R.id.sub_menu_item_adjust).performClick()
        val slider = activity.binding.adjustLayout.adjustMenuView.findViewById<android.view.View>(R.id.slider)
        // The slider needs a width before the drag can reach its end.
        assertTrue(AppTestSupport.idleUntil { slider.width > 0 })
        drag(slider, 1f, 10f, slider.width - 1f, 10f)
        // Brightness is read from this cell's transform; a missing entry counts as 0.
        assertTrue(AppTestSupport.idleUntil { (cell.transform?.adjustState?.adjustValues?.get("brightness") ?: 0f) > 0f })
        activity.findViewById<android.view.View>(R.id.sub_menu_item_rotate).performClick()
        // One tap on rotate turns the photo exactly 90 degrees.
        assertTrue(AppTestSupport.idleUntil { cell.transform?.rotation == 90f })
        // The photo's edits are undoable.
        assertTrue(viewModel.undoRedoState.value.isUndoAvailable)
    }
}
