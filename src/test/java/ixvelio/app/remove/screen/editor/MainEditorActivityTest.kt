/*
 * Robolectric tests of MainEditorActivity run against the shared test server, which setUp reads
 * before each test. The open helper calls EditorLauncher.launch from a bare Activity and builds
 * the editor with the intent that call started, so the editor gets the launcher's own intent. The
 * photo helper writes a 60x40 image to the cache. Each test taps tabs and services by label and
 * waits with idleUntil. It then checks the view model's flows (uiState, removeState,
 * undoRedoState, saveState, assistantState) and the canvas views. Server work is verified by
 * decoding result files and by the request paths in AppTestSupport.server.received().
 */
package ixvelio.app.remove.screen.editor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import ixvelio.app.remove.customview.slider.SnapSlider
import android.net.Uri
import app.media.internal.EditorLauncher
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.screen.editor.addtext.EditorTextInputActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main editor, opened as home opens it (EditorLauncher), on a photo. */
@RunWith(RobolectricTestRunner::class)
class MainEditorActivityTest {
    /**
     * Reads AppTestSupport.server before every test; the value is discarded.
     */
    @Before
    fun setUp() {
        AppTestSupport.server
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    /** A 60x40 photo on a white ground with a red square in the middle (and a black wire across its top if [wire]). */
    private fun photo(wire: Boolean = false, format: String = "png"): Uri {
        val image = BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB)
        // The red square covers x 20..39 and y 10..29, so (30,20) is inside it and (2,2) lies on
        // the 0xFAFAFA ground; the tests sample these two points.
        for (y in 0 until 40) for (x in 0 until 60) image.setRGB(x, y, if (x in 20..39 && y in 10..29) 0xE02020 else 0xFAFAFA)
        // The wire is row y=4 in near-black 0x101010 across all 60 columns, above the square.
        if (wire) for (x in 0 until 60) image.setRGB(x, 4, 0x101010)
        // The file name depends only on the format, so each call overwrites the previous photo of
        // that format; ImageIO writes in the format the extension names.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "editor_photo.$format")
        ImageIO.write(image, format, file)
        return Uri.fromFile(file)
    }

    private fun open(photo: Uri): MainEditorActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The editor is not started here; its intent is taken from the started-activity queue by
        // nextScreen on the following line.
        EditorLauncher.launch(home, photo, "editor_preview", false)
        return Robolectric.buildActivity(MainEditorActivity::class.java, AppTestSupport.nextScreen()).setup().get()
    }

    @Test
    fun opensOnThePhotoWithItsTabsAndServices() {
        val photo = photo()
        val activity = open(photo)
        val canvas = activity.binding.canvasView
        // The preview decodes asynchronously, so the test waits for a BitmapDrawable before it
        // checks previewUri and the 60-pixel width.
        AppTestSupport.idleUntil { canvas.previewView.drawable is BitmapDrawable }
        assertEquals(photo, canvas.previewUri)
        assertEquals(60, (canvas.previewView.drawable as BitmapDrawable).bitmap.width)
        val texts = AppTestSupport.screenTexts(activity)
        // No assistant service is configured, so its tab is left out.
        assertTrue(texts.containsAll(listOf("Tools", "Templates", "Filters", "Adjust", "Text", "Stickers")))
        assertTrue("Assistant" !in texts)
        assertTrue(texts.containsAll(listOf("Remove background", "Enhance photo", "Remove text", "Remove wires")))
    }

    @Test
    fun theAssistantsSuggestedEffectIsAppliedToThePhoto() {
        val photo = photo()
        val activity = open(photo)
        val viewModel = activity.viewModel
        // The job the assistant tab starts: the server's analysis suggests tool groups for the photo.
        kotlinx.coroutines.runBlocking { editor.AnalyzeImageJob(viewModel, null).invoke(this) }
        // The tool groups arrive through assistantState once the server's analysis returns; the
        // wait allows up to 20 seconds.
        AppTestSupport.idleUntil(20_000) { !viewModel.assistantState.value.toolGroups.isNullOrEmpty() }
        // The white ground's even border makes cutting out the subject the first suggestion.
        val group = viewModel.assistantState.value.toolGroups!!.first()
        // Each suggested group holds exactly one tool here; single() would throw otherwise. The
        // tool is cast to base.ToolItem to read its name.
        assertEquals("remove_background", (group.tools.single() as base.ToolItem).name)
        viewModel.selectToolGroup(group)
        // service switching to "assistant" marks the suggestion as applied and uiState.uri as
        // pointing to its output.
        AppTestSupport.idleUntil(20_000) { viewModel.uiState.value.service == "assistant" }
        val cutOut = ImageIO.read(File(viewModel.uiState.value.uri.path!!))
        // ushr 24 shifts out the colour and leaves the alpha: 0 at the corner means cleared, while
        // (30,20) keeps 0xE02020 once alpha is masked off.
        assertEquals(0, cutOut.getRGB(2, 2) ushr 24)
        assertEquals(0xE02020, cutOut.getRGB(30, 20) and 0xFFFFFF)
        // The applied suggestion is a history step, so undo becomes available.
        assertTrue(viewModel.undoRedoState.value.isUndoAvailable)
    }

    @Test
    fun theAssistantsRestyleSuggestionRestylesThePhoto() {
        val viewModel = open(photo()).viewModel
        kotlinx.coroutines.runBlocking { editor.AnalyzeImageJob(viewModel, null).invoke(this) }
        AppTestSupport.idleUntil(20_000) { !viewModel.assistantState.value.toolGroups.isNullOrEmpty() }
        // Picks the first group whose only tool is named "restyle"; first throws if no group
        // matches.
        val group = viewModel.assistantState.value.toolGroups!!.first { (it.tools.single() as base.ToolItem).name == "restyle" }
        viewModel.selectToolGroup(group)
        AppTestSupport.idleUntil(20_000) { viewModel.uiState.value.service == "assistant" }
        // No style given: the server's first style, "poster", took each channel to three levels.
        val restyled = ImageIO.read(File(viewModel.uiState.value.uri.path!!))
        // As the assertions show, red 0xE0 goes to 0xFE and green and blue 0x20 go to 0x00, so
        // 0xE02020 becomes 0xFE0000, while 0xFAFAFA becomes 0xFEFEFE.
        assertEquals(0xFE0000, restyled.getRGB(30, 20) and 0xFFFFFF)
        assertEquals(0xFEFEFE, restyled.getRGB(2, 2) and 0xFFFFFF)
    }

    /** The canvas's shown photo, once it is shown. */
    private fun shown(activity: MainEditorActivity): Bitmap {
        // Waits until the preview holds a BitmapDrawable; the cast on the return line throws if it
        // never does.
        val view = activity.binding.canvasView.previewView
        AppTestSupport.idleUntil { view.drawable is BitmapDrawable }
        return (view.drawable as BitmapDrawable).bitmap
    }

    @Test
    fun aServiceOfTheListRunsOnTheServerAndItsResultIsShownUndoneAndRedone() {
        val photo = photo()
        val activity = open(photo)
        AppTestSupport.tap(activity, "Remove background")
        // The result is a new uri, so the test waits for uiState.uri to move off the opened photo.
        AppTestSupport.idleUntil { activity.viewModel.uiState.value.uri != photo }
        val result = activity.viewModel.uiState.value.uri
        assertEquals("remove_background", activity.viewModel.uiState.value.service)
        // The server cut the red square out of the white ground; the canvas shows the cut-out.
        val cutOut = ImageIO.read(File(result.path!!))
        assertEquals(0, cutOut.getRGB(2, 2) ushr 24)
        assertEquals(0xE02020, cutOut.getRGB(30, 20) and 0xFFFFFF)
        // The canvas follows uiState on its own schedule, hence a separate wait for previewUri.
        AppTestSupport.idleUntil { activity.binding.canvasView.previewUri == result }
        assertTrue(activity.viewModel.undoRedoState.value.isUndoAvailable)
        // Compare held shows the photo as it was opened over the result; let go, the result again.
        val compare = activity.binding.compareButton
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // originalView turns visible as soon as the touch is dispatched, with no idling, and turns
        // GONE again on ACTION_UP.
        assertEquals(android.view.View.VISIBLE, activity.binding.canvasView.originalView.visibility)
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(android.view.View.GONE, activity.binding.canvasView.originalView.visibility)
        // The top bar's Undo puts the photo back, Redo the server's cut-out.
        AppTestSupport.tap(activity, "Undo")
        // Undo and Redo change uiState.uri at once, while the canvas's previewUri catches up
        // later, hence the waits after each assertion.
        assertEquals(photo, activity.viewModel.uiState.value.uri)
        assertTrue(AppTestSupport.idleUntil { activity.binding.canvasView.previewUri == photo })
        AppTestSupport.tap(activity, "Redo")
        assertEquals(result, activity.viewModel.uiState.value.uri)
        assertTrue(AppTestSupport.idleUntil { activity.binding.canvasView.previewUri == result })
        // Redo returns to the very same file, whose corner is still transparent.
        assertEquals(0, ImageIO.read(File(result.path!!)).getRGB(2, 2) ushr 24)
    }

    @Test
    fun aFilterOfTheFiltersTabRecoloursThePhoto() {
        val activity = open(photo())
        // Before any filter, the square is the photo's own red.
        assertEquals(0xE02020, shown(activity).getPixel(30, 20) and 0xFFFFFF)
        // The filter list comes from the server.
        AppTestSupport.idleUntil(20_000) { activity.viewModel.uiState.value.lutItems.isNotEmpty() }
        AppTestSupport.tap(activity, "Filters")
        AppTestSupport.idleUntil(20_000) { "Mono" in AppTestSupport.screenTexts(activity) }
        AppTestSupport.tap(activity, "Mono")
        assertEquals("mono", activity.viewModel.uiState.value.filterState?.filterItem?.id)
        // The red square is shown grey.
        AppTestSupport.idleUntil { shown(activity).getPixel(30, 20).let { (it shr 16 and 0xFF) == (it and 0xFF) } }
        val pixel = shown(activity).getPixel(30, 20)
        assertEquals(pixel shr 16 and 0xFF, pixel and 0xFF)
    }

    @Test
    fun theAppliedFilterTappedAgainShowsItsStrengthBar() {
        val activity = open(photo())
        AppTestSupport.idleUntil(20_000) { activity.viewModel.uiState.value.lutItems.isNotEmpty() }
        AppTestSupport.tap(activity, "Filters")
        AppTestSupport.idleUntil(20_000) { "Mono" in AppTestSupport.screenTexts(activity) }
        AppTestSupport.tap(activity, "Mono")
        // A first tap applies the filter and leaves the control bar hidden.
        assertEquals(android.view.View.GONE, activity.binding.controlBar.visibility)
        // Tapped again, the applied filter shows its strength bar (the Filters tab being the one selected).
        AppTestSupport.tap(activity, "Mono")
        assertEquals(android.view.View.VISIBLE, activity.binding.controlBar.visibility)
        assertEquals(android.view.View.VISIBLE, activity.binding.filterBar.visibility)
    }

    @Test
    fun theFiltersTabsLoadKeepsTheServersFilters() {
        val viewModel = open(photo()).viewModel
        // The job the Filters tab starts while no filters are shown: the server's list, applied and kept.
        kotlinx.coroutines.runBlocking { editor.LoadFiltersJob(viewModel, null).invoke(this) }
        // The job marks the view model initialized and stores the server's list, which
        // loadCollageItems reads back with "mono" in it.
        assertTrue(viewModel.initialized)
        val kept = kotlinx.coroutines.runBlocking { viewModel.featureFlags.dao.loadCollageItems() }
        assertTrue(kept.any { it.id == "mono" })
        // When the job is done, uiStateFlow is back at IdleState.
        assertEquals(app.ui.state2.IdleState.INSTANCE, viewModel.uiStateFlow.value)
    }

    @Test
    fun anAdjustmentChangesThePhoto() {
        val activity = open(photo())
        // Keeps the corner pixel before the adjustment; its blue byte starts at 0xFA.
        val before = shown(activity).getPixel(2, 2)
        AppTestSupport.tap(activity, "Adjust")
        assertTrue("Brightness" in AppTestSupport.screenTexts(activity))
        // Brightness (selected first) dragged down to a quarter of its slider.
        val slider = AppTestSupport.roots(activity).first().let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
                .flatten().filterIsInstance<SnapSlider>().first()
        }
        // The x position is a quarter of the slider's width; down and up at that same x is a tap
        // that moves Brightness there.
        val x = slider.width * 0.25f
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 5f, 0))
        AppTestSupport.idleUntil { shown(activity).getPixel(2, 2) != before }
        assertNotEquals(before, shown(activity).getPixel(2, 2))
        // The corner's blue byte (and 0xFF) ends lower than before, so a quarter of Brightness
        // darkens the photo.
        assertTrue((shown(activity).getPixel(2, 2) and 0xFF) < (before and 0xFF))
    }

    @Test
    fun saveWritesThePhotoToTheMediaStoreAndShowsTheSavedPopup() {
        val activity = open(photo())
        // The media store's first row takes the photo.
        val written = java.io.ByteArrayOutputStream()
        val row = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        org.robolectric.Shadows.shadowOf(activity.contentResolver).registerOutputStream(row, written)
        AppTestSupport.tap(activity, "Save")
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is app.dialog.SaveFinishDialogFragment } })
        // saveResult reports that same row as the saved uri.
        assertEquals(row, activity.viewModel.saveState.value.saveResult?.savedUri)
        assertEquals(60, android.graphics.BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size()).width)
    }

    @Test
    fun saveOfAJpegPhotoPutsAnImageInTheMediaStore() {
        // A JPEG photo goes through the same save path; the test only waits for a saved uri to
        // appear.
        val activity = open(photo(format = "jpg"))
        AppTestSupport.tap(activity, "Save")
        assertTrue(AppTestSupport.idleUntil { activity.viewModel.saveState.value.saveResult?.savedUri != null })
    }

    @Test
    fun withTheWatermarkOffSaveOffersTheSaveSheetWhoseHdChoiceOpensThePlans() {
        // The flag is written before the editor opens, so the Save tap brings up
        // ServicePickerSheet instead of saving directly.
        ix.putBoolean(ixvelio.app.remove.IxveLioApplication.instance, "enable_watermark", false)
        val activity = open(photo())
        AppTestSupport.tap(activity, "Save")
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is app.dialog.ServicePickerSheet } })
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<app.dialog.ServicePickerSheet>().single()
        // HD goes Pro: PremiumTierCallback opens the plans on the editor's launcher.
        sheet.listener!!.onTierSelected(app.dialog.Tier.HD)
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(ixvelio.app.remove.screen.premium.PremiumPlanActivity::class.java.name, started.component?.className)
        // The plans screen receives "select_tier_popup" as its "source" extra.
        assertEquals("select_tier_popup", started.getStringExtra("source"))
    }

    @Test
    fun removeWiresWithoutANetworkSetsTheFailState() {
        val activity = open(photo())
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        // With the default network inactive and no active network info, the editor sees no
        // connection.
        org.robolectric.Shadows.shadowOf(connectivity).setDefaultNetworkActive(false)
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null)
        AppTestSupport.tap(activity, "Remove wires")
        // The error is set during the tap itself, with no waiting, and the service is still
        // recorded as remove_wire.
        assertTrue(activity.viewModel.removeState.value.hasError)
        assertEquals("remove_wire", activity.viewModel.uiState.value.service)
    }

    @Test
    fun aLimitedServiceShowsTheDailyLimitDialogInsteadOfRunning() {
        // Remote Config limits remove_text, and the editor's state says the limit is reached (set here: no given line sets it).
        val config = com.bumptech.glide.c_2.p().f.container!!.a
        // The JSON lists remove_text under limit_usage_services.
        config.put("USAGE_CONFIG", """{"limit_usage_services": ["remove_text"]}""")
        // The finally block removes the entry even when an assertion fails.
        try {
            val activity = open(photo())
            // uiState is assigned a copy with usageLimited=true; every other field is kept as it
            // was.
            activity.viewModel.uiState.value = activity.viewModel.uiState.value.copy(usageLimited = true)
            AppTestSupport.tap(activity, "Remove text")
            assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is app.dialog.DailyLimitDialogFragment } })
            // textEraseState stays UnInitializedState, so the text scan never started.
            assertEquals(app.editor.UnInitializedState.INSTANCE, activity.viewModel.removeState.value.textEraseState)
        } finally {
            config.remove("USAGE_CONFIG")
        }
    }

    @Test
    fun theTextTabOpensTheTextScreenAndItsTextIsDrawnOnThePhoto() {
        val activity = open(photo())
        AppTestSupport.tap(activity, "Text")
        val textScreen = AppTestSupport.nextScreen()
        // A new text starts with an empty text_value extra.
        assertEquals("", textScreen.getStringExtra("text_value"))
        // On the text screen: the field takes the focus, the text is typed, Bold, then Done.
        val input = Robolectric.buildActivity(EditorTextInputActivity::class.java, textScreen).setup().get()
        // The field takes focus asynchronously; typing waits until it has it.
        AppTestSupport.idleUntil { input.binding.edtText.isFocused }
        // The window's stable bottom inset pads the tab content (WindowInsetsListener kind 1).
        input.binding.tabContent.dispatchApplyWindowInsets(android.view.WindowInsets.Builder().setStableInsets(android.graphics.Insets.of(0, 0, 0, 48)).build())
        assertEquals(48, input.binding.tabContent.paddingBottom)
        assertTrue(AppTestSupport.type(input, "Hello"))
        AppTestSupport.tap(input, "Style")
        AppTestSupport.tap(input, "Text")
        AppTestSupport.tap(input, "Bold")
        AppTestSupport.tap(input, "Done")
        // Done finishes the text screen and leaves its answer in resultIntent.
        assertTrue(input.isFinishing)
        val result = org.robolectric.Shadows.shadowOf(input).resultIntent
        // The style travels as the "text_style" parcelable; the !! fails the test if it is
        // missing.
        val style = result.getParcelableExtra<EditorTextStyle>("text_style")!!
        assertTrue(style.isBold)
        // receiveResult delivers the text screen's answer to the editor as the result of the
        // textScreen request.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(textScreen, Activity.RESULT_OK, result)
        // The condition is never true, so this simply idles for a full second and ignores the
        // result, letting the layer be added.
        AppTestSupport.idleUntil(1_000) { false }
        // The graphic layer must hold exactly one view, a TextLayerView; single() throws
        // otherwise.
        val layer = activity.binding.canvasView.binding.graphicView.views.single() as app.text.TextLayerView
        assertEquals("Hello", layer.text.toString())
        // The layer carries the same style, matched by id, that the text screen returned.
        assertEquals(style.id, layer.editorTextStyle?.id)
        assertTrue("Hello" in AppTestSupport.screenTexts(activity))
        // The text is in the history's step, so the editor's next state keeps it on the photo.
        assertEquals(listOf(layer.id), activity.viewModel.uiState.value.viewIdsState?.viewIds)
    }

    @Test
    fun revertAsksFirstAndItsCancelKeepsTheEdits() {
        val photo = photo()
        val activity = open(photo)
        AppTestSupport.tap(activity, "Remove background")
        // The background is removed first so that reverting has an edit to undo.
        AppTestSupport.idleUntil { activity.viewModel.uiState.value.uri != photo }
        val result = activity.viewModel.uiState.value.uri
        AppTestSupport.tap(activity, "Templates")
        // The Revert entry only appears once the Templates tab's content has loaded from the
        // server.
        AppTestSupport.idleUntil(20_000) { "Revert" in AppTestSupport.screenTexts(activity) }
        AppTestSupport.tap(activity, "Revert")
        // Cancel closes the question and leaves uiState.uri on the cut-out.
        AppTestSupport.tap(activity, "Cancel")
        assertEquals(result, activity.viewModel.uiState.value.uri)
        // Asked again, its Revert button puts the photo back as it was opened.
        AppTestSupport.tap(activity, "Revert")
        // Takes the newest AlertDialog and its positive button, which must read "Revert".
        val revert = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        assertEquals("Revert", revert.text.toString())
        revert.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.viewModel.uiState.value.uri == photo })
    }

    @Test
    fun removeWiresFindsTheWiresOnTheServer() {
        val activity = open(photo(wire = true))
        AppTestSupport.tap(activity, "Remove wires")
        // The scan ends in a Scanned state that carries the wire mask.
        AppTestSupport.idleUntil(20_000) { activity.viewModel.removeState.value.wireEraseState is app.editor.Scanned }
        val scanned = activity.viewModel.removeState.value.wireEraseState as app.editor.Scanned
        // The mask marks the wire's row, not the photo around it.
        assertEquals(0xFF, scanned.maskBitmap!!.getPixel(30, 4) ushr 24)
        assertEquals(0, scanned.maskBitmap!!.getPixel(30, 20) ushr 24)
        // The finding shows over the photo (the tap waits past its few seconds; it shows until then).
        assertEquals("Tap Remove to erase what was found", activity.findViewById<android.widget.TextView>(ixvelio.app.remove.R.id.top_message_text).text.toString())
        // The editor shows the found wires over the photo, with the Remove button.
        AppTestSupport.idleUntil { activity.binding.canvasView.maskView.visibility == android.view.View.VISIBLE }
        assertEquals(scanned.maskBitmap, (activity.binding.canvasView.maskView.drawable as BitmapDrawable).bitmap)
        assertEquals(android.view.View.VISIBLE, activity.binding.actionButton.visibility)
    }

    @Test
    fun theRemoveButtonErasesTheScannedWiresOnTheServer() {
        val photo = photo(wire = true)
        val activity = open(photo)
        AppTestSupport.tap(activity, "Remove wires")
        AppTestSupport.idleUntil(20_000) { activity.viewModel.removeState.value.wireEraseState is app.editor.Scanned }
        // actionButton is the Remove button shown with the scan; tapping it sends the erase
        // request.
        activity.binding.actionButton.performClick()
        // RemovedState marks the erase as finished.
        AppTestSupport.idleUntil(20_000) { activity.viewModel.removeState.value.wireEraseState == app.editor.RemovedState.INSTANCE }
        // The photo shown now is the server's erase: the wire's row filled from the white around it.
        val result = activity.viewModel.uiState.value.uri
        assertNotEquals(photo, result)
        assertEquals("remove_wire", activity.viewModel.uiState.value.service)
        val erased = ImageIO.read(File(result.path!!))
        // The wire was 0x10 in each channel, so a blue byte above 0xC0 at (10,4) means the row now
        // takes its colour from the white around it.
        assertTrue((erased.getRGB(10, 4) and 0xFF) > 0xC0)
        // The erase went through the server's remove-object erase endpoint.
        assertTrue(AppTestSupport.server.received().any { it.path == "api/remove-object/v1/erase" })
    }

    @Test
    fun theRemoveButtonWithoutANetworkLeavesTheScanAsItIs() {
        val activity = open(photo(wire = true))
        AppTestSupport.tap(activity, "Remove wires")
        AppTestSupport.idleUntil(20_000) { activity.viewModel.removeState.value.wireEraseState is app.editor.Scanned }
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        org.robolectric.Shadows.shadowOf(connectivity).setDefaultNetworkActive(false)
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null)
        val erases = AppTestSupport.server.received().count { it.path == "api/remove-object/v1/erase" }
        activity.binding.actionButton.performClick()
        // The condition is never true, so this idles for a full second to give any request time to
        // go out.
        AppTestSupport.idleUntil(1_000) { false }
        // With no network, the scan stays in the Scanned state.
        assertTrue(activity.viewModel.removeState.value.wireEraseState is app.editor.Scanned)
        assertEquals(erases, AppTestSupport.server.received().count { it.path == "api/remove-object/v1/erase" })
    }

    @Test
    fun theRemoveButtonWhenTheScansMaskIsGoneShowsTheErrorAndEndsTheLoading() {
        val activity = open(photo(wire = true))
        AppTestSupport.tap(activity, "Remove wires")
        AppTestSupport.idleUntil(20_000) { activity.viewModel.removeState.value.wireEraseState is app.editor.Scanned }
        // The scan's mask has gone from the server by the time Remove is tapped.
        activity.viewModel.removeState.value = activity.viewModel.removeState.value.let {
            // copy keeps every other field of the Scanned state and only points mask at a path
            // under the test server's base URL.
            it.copy(wireEraseState = (it.wireEraseState as app.editor.Scanned).copy(mask = AppTestSupport.server.baseUrl + "masks/gone.png"))
        }
        activity.binding.actionButton.performClick()
        // hasError becoming true and loadingMessageRes returning to null show the failure was
        // reported and the loading message cleared.
        assertTrue(AppTestSupport.idleUntil(20_000) { activity.viewModel.removeState.value.hasError })
        assertEquals(null, activity.viewModel.removeState.value.loadingMessageRes)
    }

    @Test
    fun removeTextOnAPhotoWithoutTextReportsNoText() {
        // A plain 0xFAFAFA image with no square and no wire, so the text scan finds nothing.
        val plain = BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB).apply { for (y in 0 until 40) for (x in 0 until 60) setRGB(x, y, 0xFAFAFA) }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "plain.png").also { ImageIO.write(plain, "png", it) }
        val activity = open(Uri.fromFile(file))
        // Online (on Wi-Fi): the scan goes to the server.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        // The active network is given Wi-Fi transport capabilities.
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
                org.robolectric.Shadows.shadowOf(it).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
            }
        )
        AppTestSupport.tap(activity, "Remove text")
        // The finding showed over the photo and went after a while, clearing it (the tap waits that long).
        val message = { activity.findViewById<android.widget.TextView>(ixvelio.app.remove.R.id.top_message_text) }
        AppTestSupport.idleUntil(20_000) { message() != null }
        assertEquals("No text found in this photo", message().text.toString())
        // The test waits until the message is no longer shown and no pending result is left.
        assertTrue(AppTestSupport.idleUntil { !message().isShown && activity.viewModel.pendingResult.value == null })
        // A scan that finds no text leaves textEraseState at EmptyState.
        assertEquals(app.editor.EmptyState.INSTANCE, activity.viewModel.removeState.value.textEraseState)
        // The scan went through the remove-text suggestion endpoint.
        assertTrue(AppTestSupport.server.received().any { it.path == "api/remove-text/v1/suggestion" })
    }
    /**
     * The Stickers tab lists the server's stickers: three visible images, each with its picture
     * loaded.
     */
    @Test
    fun theStickersTabShowsTheServersStickers() {
        val activity = open(photo())
        AppTestSupport.tap(activity, "Stickers")
        // Only ImageViews under menuView that are actually shown are counted.
        val stickers = { AppTestSupport.views(activity.binding.menuView, android.widget.ImageView::class.java).filter { it.isShown } }
        // The test needs exactly three visible stickers, each with a loaded drawable.
        assertTrue(AppTestSupport.idleUntil(20_000) { stickers().size == 3 && stickers().all { it.drawable != null } })
        assertTrue(AppTestSupport.server.received().any { it.path == "api/stickers/v1" })
    }

    @Test
    fun aTappedStickerIsPlacedOnThePhotoAndRecordedInTheHistory() {
        val activity = open(photo())
        AppTestSupport.tap(activity, "Stickers")
        val stickers = { AppTestSupport.views(activity.binding.menuView, android.widget.ImageView::class.java).filter { it.isShown } }
        AppTestSupport.idleUntil(20_000) { stickers().isNotEmpty() }
        stickers().first().performClick()
        // The server's sticker picture goes on the canvas's graphic layer, recorded as the history's "stickers" step.
        val layer = activity.binding.canvasView.binding.graphicView
        // The sticker counts as placed once the graphic layer holds a single BitmapObjectView with
        // a bitmap.
        assertTrue(AppTestSupport.idleUntil(20_000) { (layer.views.singleOrNull() as? graphic.BitmapObjectView)?.bitmap != null })
        assertEquals("stickers", activity.viewModel.uiState.value.service)
        // The history step records the sticker view's id as its only view id.
        assertEquals(listOf(layer.views.single().id), activity.viewModel.uiState.value.viewIdsState?.viewIds)
        assertTrue(activity.viewModel.undoRedoState.value.isUndoAvailable)
        // Undo takes the sticker off the photo again.
        AppTestSupport.tap(activity, "Undo")
        // Undo removes the sticker view from the graphic layer.
        assertTrue(AppTestSupport.idleUntil { layer.views.isEmpty() })
    }

    @Test
    fun theTemplatesTabListsTheServersTemplatesAndAPickedOneOpensInTheLayerEditorOnThePhoto() {
        val activity = open(photo())
        AppTestSupport.tap(activity, "Templates")
        // The categories come from the server, one tab each.
        AppTestSupport.idleUntil(20_000) { "Travel" in AppTestSupport.screenTexts(activity) }
        // Revert sits beside the category tabs.
        assertTrue(AppTestSupport.screenTexts(activity).containsAll(listOf("Birthday", "Travel", "More", "Revert")))
        // Template cells are collected from menuTemplate; the first one is "birthday-0", which
        // becomes pendingTemplate when tapped.
        val cells = AppTestSupport.views(activity.binding.menuView.menuTemplate, ixvelio.app.remove.melvovan.screen.home.list.TemplateItemView::class.java)
        cells.first().performClick()
        assertEquals("birthday-0", activity.viewModel.uiState.value.pendingTemplate?.id)
        // No layer needs a cut-out: the layer editor opens with the photo (a scaled copy) in the template's picture layer.
        val next = AppTestSupport.nextScreen()
        // The template reaches LayerEditorActivity as the "data" parcelable.
        assertEquals(ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity::class.java.name, next.component?.className)
        val template = next.getParcelableExtra<ixvelio.app.remove.melvovan.data.template.Template>("data")!!
        // The first concept's image path must contain "export_", which shows the photo was put
        // into the picture layer.
        assertTrue(template.concepts.first().image?.originPath.orEmpty().contains("export_"))
    }
}
