package ixvelio.app.remove.screen.removeobj

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import org.robolectric.Shadows.shadowOf
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import ix.putBooleanPref
import ix.putStringPref
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.IxveLioApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Remove object on a photo the picker handed over (EDITING_PHOTO_URI): mark, remove, save. */
@RunWith(RobolectricTestRunner::class)
class RemoveObjectActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication

    @Before
    fun pickPhoto() {
        // A white photo with a red square, prepared as the picker leaves it for the tool.
        val photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (y in 10 until 20) for (x in 20 until 30) photo.setPixel(x, y, Color.RED)
        val file = File(app.cacheDir, "picked.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        app.putStringPref("EDITING_PHOTO_URI", Uri.fromFile(file).toString())
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun open(): RemoveObjectActivity {
        val activity = Robolectric.buildActivity(RemoveObjectActivity::class.java).setup().get()
        AppTestSupport.idleUntil { activity.binding.maskView.image != null }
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
    }

    @Test
    fun aBrushStrokeIsRemovedByTheServerAndTheResultSaved() {
        app.putBooleanPref("SHOWN_AI_TUTORIAL", true)
        app.putBooleanPref("show_brush", true)
        val activity = open()
        val pad = activity.binding.maskView
        // The largest brush, one stroke across the square (the pad shows the photo ten times its size).
        activity.binding.manualToolsView.sizeBar.progress = 100
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, 200f + minOf(i, 2) * 50, 150f, 0))
        }
        assertEquals(View.VISIBLE, activity.binding.toggleRemoveObjectMenu.visibility)
        val before = pad.image
        activity.binding.toggleRemoveObjectMenu.performClick()
        assertTrue(AppTestSupport.idleUntil { pad.image !== before })
        assertTrue(AppTestSupport.server.received().any { it.path == "api/remove-object/v1/erase" })
        // The marked square now has the colour of its surroundings.
        assertEquals(Color.WHITE, pad.image!!.getPixel(25, 15))
        assertTrue(activity.viewModel.selectionState.isLongObject())

        // Done: into the media store (its first row), then the saved popup.
        val saved = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        activity.binding.bottomBar.btnDone.performClick()
        assertTrue(AppTestSupport.idleUntil { activity.saveImageDialog != null })
        assertEquals(1L, ContentUris.parseId(activity.saveImageDialog!!.imageUri!!))
        assertEquals(60, BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).width)
    }
}
