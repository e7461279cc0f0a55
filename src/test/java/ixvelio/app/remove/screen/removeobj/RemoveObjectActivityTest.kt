/*
 * Tests the remove-object screen against the test server on a fixed photo. Before each test, a 60
 * by 40 white PNG with a red square is written where the screen loads its photo. open() then waits
 * for that photo and sizes the pad to ten times it, so the touch coordinates below map to photo
 * pixels. Tests mark areas with brush or lasso strokes or pick an auto-AI object, then press
 * Remove and check the pixel at (25, 15) inside the square. The server is reached once for the
 * whole class, and endStart runs after every test.
 */
package ixvelio.app.remove.screen.removeobj

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import org.robolectric.Shadows.shadowOf
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ErrorDialogKind
import editor.ToolType
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.view.MotionEvent
import android.view.View
import ix.getBooleanPref
import ix.putBooleanPref
import app.billing.AppRepository
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.IxveLioApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Remove object on the photo the picker prepared for it (AppRepository.resultImagePath): mark, remove, save. */
@RunWith(RobolectricTestRunner::class)
class RemoveObjectActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // The property is only read here, once for the class, so the server exists before any
            // activity sends it a request.
            AppTestSupport.server
        }
    }

    /**
     * A getter, so each use reads the current application instead of keeping one from class
     * set-up.
     */
    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication

    @Before
    fun pickPhoto() {
        // A white photo with a red square, where the picker leaves the prepared photo for the tool.
        val photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // The red square covers x 20 to 29 and y 10 to 19, so (25, 15), the pixel the tests check,
        // lies inside it.
        for (y in 10 until 20) for (x in 20 until 30) photo.setPixel(x, y, Color.RED)
        // Makes the parent folders first so the write does not fail on a fresh directory; PNG
        // keeps the red and white pixels exact.
        File(AppRepository.resultImagePath()).apply { parentFile?.mkdirs() }.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun open(): RemoveObjectActivity {
        val activity = Robolectric.buildActivity(RemoveObjectActivity::class.java).setup().get()
        // The photo loads asynchronously; without this wait, image could still be null when the
        // pad is laid out.
        AppTestSupport.idleUntil { activity.binding.maskView.image != null }
        // At 600 by 400 the pad is ten times the photo, so a touch at (250, 150) lands on photo
        // pixel (25, 15).
        activity.binding.maskView.layout(0, 0, 600, 400)
        return activity
    }

    @Test
    fun opensOnThePickedPhotoWithItsTutorial() {
        val activity = open()
        assertEquals(60, activity.binding.maskView.image!!.width)
        assertEquals(View.VISIBLE, activity.tutorialBinding!!.root.visibility)
        // Nothing marked yet: no Remove.
        assertEquals(View.INVISIBLE, activity.binding.toggleRemoveObjectMenu.visibility)
        // Next goes from the auto-AI step to the brush step, then closes the tutorial for good.
        activity.tutorialBinding!!.btnNext.performClick()
        assertEquals(View.VISIBLE, activity.tutorialBinding!!.groupBrush.visibility)
        activity.tutorialBinding!!.btnNext.performClick()
        assertEquals(View.GONE, activity.tutorialBinding!!.root.visibility)
        // Both flags must be true: the first Next alone does not close the tutorial.
        assertTrue(app.getBooleanPref("SHOWN_AI_TUTORIAL", false) && app.getBooleanPref("show_brush", false))
    }

    @Test
    fun strokesAreUndoneAndRedoneFromTheTopBar() {
        val activity = open()
        val pad = activity.binding.maskView
        repeat(2) { n ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f + n * 200, 100f, 0))
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100f + n * 200, 100f, 0))
        }
        assertEquals(2, pad.history.undoStack.size)
        activity.binding.topAppBar.findViewById<View>(ixvelio.app.remove.R.id.btn_undo).performClick()
        assertEquals(1, pad.history.undoStack.size)
        assertEquals(1, pad.history.redoStack.size)
        activity.binding.topAppBar.findViewById<View>(ixvelio.app.remove.R.id.btn_redo).performClick()
        assertEquals(2, pad.history.undoStack.size)
        assertTrue(pad.history.redoStack.isEmpty())
    }

    @Test
    fun aBrushStrokeIsRemovedByTheServerAndTheResultSaved() {
        // These are the flags finishing the tutorial sets in the first test, so the screen opens
        // without it.
        app.putBooleanPref("SHOWN_AI_TUTORIAL", true)
        app.putBooleanPref("show_brush", true)
        val activity = open()
        val pad = activity.binding.maskView
        // The largest brush, one stroke across the square (the pad shows the photo ten times its size).
        activity.binding.manualToolsView.sizeBar.progress = 100
        // minOf(i, 2) gives offsets 0, 50, 100, 100, so the stroke runs x 200 to 300 at y 150. In
        // the photo that is x 20 to 30 at y 15, through the square's middle row.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, 200f + minOf(i, 2) * 50, 150f, 0))
        }
        assertEquals(View.VISIBLE, activity.binding.toggleRemoveObjectMenu.visibility)
        val before = pad.image
        activity.binding.toggleRemoveObjectMenu.performClick()
        // Compares identity, so it passes once the pad holds a new bitmap, not when the old one is
        // changed in place.
        assertTrue(AppTestSupport.idleUntil { pad.image !== before })
        assertTrue(AppTestSupport.server.received().any { it.path == "api/remove-object/v1/erase" })
        // The marked square now has the colour of its surroundings.
        assertEquals(Color.WHITE, pad.image!!.getPixel(25, 15))
        assertTrue(activity.viewModel.selectionState.isLongObject())
        // Compare: held down, the photo as picked; let go, the result.
        val preview = activity.binding.btnPreview
        // The touch position does not matter; only the press and the release are checked.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(Color.RED, pad.image!!.getPixel(25, 15))
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(Color.WHITE, pad.image!!.getPixel(25, 15))

        // Done: into the media store (its first row), then the saved popup.
        val saved = ByteArrayOutputStream()
        // Sends whatever is written to the media-store row with id 1 into saved, so its bytes can
        // be decoded below.
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        activity.binding.bottomBar.btnDone.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.saveImageDialog != null })
        assertEquals(1L, ContentUris.parseId(activity.saveImageDialog!!.imageUri!!))
        // Width 60, not 600: the saved file is at photo size, not at the pad's size.
        assertEquals(60, BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).width)
    }

    @Test
    fun aLassoAroundTheSquareMarksItsInsideForRemoval() {
        app.putBooleanPref("SHOWN_AI_TUTORIAL", true)
        app.putBooleanPref("show_brush", true)
        val activity = open()
        // Tutorials done, but isAlwaysEnabled() (premium as given) keeps super erase's tooltip away.
        assertFalse(app.getBooleanPref("IS_TURN_ON_SUPER_ERASE_ONBOARDING_SHOWN", false))
        val pad = activity.binding.maskView
        // The lasso's outline runs around the square, well clear of it: only its inside covers the square.
        activity.binding.manualToolsView.tabs[1].performClick()
        // Corners (150, 50) to (350, 250) are photo x 15 to 35 and y 5 to 25, five pixels outside
        // the square on every side.
        listOf(150f to 50f, 350f to 50f, 350f to 250f, 150f to 250f).forEachIndexed { i, (x, y) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        // The release is at the last corner.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 50L, MotionEvent.ACTION_UP, 150f, 250f, 0))
        assertEquals(View.VISIBLE, activity.binding.toggleRemoveObjectMenu.visibility)
        activity.binding.toggleRemoveObjectMenu.performClick()
        // Waits on the pixel itself, since the result arrives asynchronously.
        assertTrue(AppTestSupport.idleUntil { pad.image!!.getPixel(25, 15) == Color.WHITE })
    }

    @Test
    fun autoAiListsTheObjectsTheServerFindsAndRemovesTheChosenOne() {
        val activity = open()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network a Wi-Fi transport before the auto tool is chosen; the next test
        // shows the tool reacts to the network state.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        activity.binding.controlPanelView.selectTool(ToolType.AUTO)
        val list = activity.binding.autoAiToolView.findViewById<RecyclerView>(ixvelio.app.remove.R.id.rcvObjects)
        // The list fills from the server's answer; the test waits for exactly one object.
        assertTrue(AppTestSupport.idleUntil { list.adapter!!.getItemCount() == 1 })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the row selects that object's id on the pad, which is what Remove then acts on.
        assertEquals(listOf("object-1"), activity.binding.maskView.getSelectedIds())
        activity.binding.toggleRemoveObjectMenu.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.binding.maskView.image!!.getPixel(25, 15) == Color.WHITE })
    }

    @Test
    fun withoutANetworkAutoAiTellsSoAndAFailedEraseShowsTheError() {
        val activity = open()
        // Null network info leaves the device with no active network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.binding.controlPanelView.selectTool(ToolType.AUTO)
        assertTrue(AppTestSupport.idleUntil { activity.connectionErrorDialog?.errorType == ErrorDialogKind.INTERNET })
        // Closes the internet dialog so that the later check sees the error from Remove.
        activity.dismissAllDialogs()
        // A mark over the whole photo: the server refuses it (nothing is left to fill from).
        activity.binding.manualToolsView.tabs[1].performClick()
        // Corners at the pad's four edges, so the lasso marks the whole photo.
        listOf(0f to 0f, 600f to 0f, 600f to 400f, 0f to 400f).forEachIndexed { i, (x, y) ->
            activity.binding.maskView.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        activity.binding.maskView.dispatchTouchEvent(MotionEvent.obtain(0, 50L, MotionEvent.ACTION_UP, 0f, 400f, 0))
        activity.binding.toggleRemoveObjectMenu.performClick()
        // API, not INTERNET: the request reached the server and was refused.
        assertTrue(AppTestSupport.idleUntil { activity.connectionErrorDialog?.errorType == ErrorDialogKind.API })
    }
}
