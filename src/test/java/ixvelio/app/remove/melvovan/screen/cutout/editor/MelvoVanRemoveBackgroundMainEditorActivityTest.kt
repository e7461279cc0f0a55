/*
 * Makes a 60x40 red photo and a fully white mask with java.awt and starts the cut-out editor on
 * them. It then checks that the second brush tab selects RESTORE, draws one erase stroke across
 * the middle, and steps undo and redo through the mask stack. Finally it checks that back asks
 * with an ActionDialog instead of finishing.
 */
package ixvelio.app.remove.melvovan.screen.cutout.editor

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.MotionEvent
import app.dialog.ActionDialog
import editor.BrushMode
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cut-out editor: a template's cut-out refined with the brush, each stroke undone and redone. */
@RunWith(RobolectricTestRunner::class)
class MelvoVanRemoveBackgroundMainEditorActivityTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    /**
     * Fills a 60x40 ARGB image with argb, writes it as a PNG into the cache under name
     * (overwriting a file of that name), and returns its file Uri.
     */
    private fun file(name: String, argb: Int): Uri {
        val image = BufferedImage(60, 40, BufferedImage.TYPE_INT_ARGB)
        for (y in 0 until 40) for (x in 0 until 60) image.setRGB(x, y, argb)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    @Test
    fun aStrokeRefinesTheMaskAndUndoRedoStepThroughIt() {
        val photo = file("photo.png", 0xFFE02020.toInt())
        // One photo Uri fills three of the image slots, and both Rects cover the whole 60x40
        // image.
        val data = RemovedImageData(photo, file("mask.png", 0xFFFFFFFF.toInt()), photo, photo, Uri.EMPTY, "", Rect(0, 0, 60, 40), Rect(0, 0, 60, 40))
        val intent = Intent(RuntimeEnvironment.getApplication(), MelvoVanRemoveBackgroundMainEditorActivity::class.java).putExtra("data", data)
        val activity = Robolectric.buildActivity(MelvoVanRemoveBackgroundMainEditorActivity::class.java, intent).setup().get()
        val view = activity.binding.rbEditor
        // Waits for the mask to load before any touch, so the stroke has something to change.
        AppTestSupport.idleUntil { view.maskBitmap != null }
        // Before any stroke, there is nothing to undo.
        assertFalse(activity.binding.btnUndo.isEnabled)
        // The second tab restores; back to the first, erase.
        activity.binding.tabBrushMode.getTabAt(1)!!.select()
        assertEquals(BrushMode.RESTORE, activity.viewModel.editorState.value.brushMode)
        activity.binding.tabBrushMode.getTabAt(0)!!.select()
        // The stroke runs from the view's centre to 20 px right of it.
        val (x, y) = view.width / 2f to view.height / 2f
        // DOWN, MOVE and UP are sent in that order, all with time 0.
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 20f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx, y, 0))
        }
        assertTrue(activity.binding.btnUndo.isEnabled)
        val strokes = activity.viewModel.undoStack
        // One stroke leaves two masks on the stack; undo should leave the one beneath showing, and
        // redo should bring the count back to two.
        assertEquals(2, strokes.size)
        activity.binding.btnUndo.performClick()
        // === compares identity: the shown mask must be that exact bitmap, not just an equal one.
        AppTestSupport.idleUntil { activity.viewModel.redoStack.isNotEmpty() && activity.viewModel.editorState.value.maskBitmap === strokes.peek() }
        assertSame(strokes.peek(), activity.viewModel.editorState.value.maskBitmap)
        activity.binding.btnRedo.performClick()
        AppTestSupport.idleUntil { strokes.size == 2 }
        assertSame(strokes.peek(), activity.viewModel.editorState.value.maskBitmap)
        // Leaving with a stroke made asks first.
        activity.onBackPressed()
        // With a stroke made, back shows an ActionDialog and the screen stays open.
        AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is ActionDialog } }
        assertFalse(activity.isFinishing)
    }
}
