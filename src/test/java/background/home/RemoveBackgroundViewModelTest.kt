/*
 * Takes RemoveBackgroundViewModel from Koin and selects a picked PNG as a
 * MelvoVanRemoveBackgroundItem. It then runs BackgroundBitmapCheck's invokeSuspend directly with a
 * null continuation. The check must return true for a bitmap decoded from the selected file and
 * false for a same-sized red bitmap. It must also return false once the selected file has been
 * deleted, which the second test checks under Robolectric's native graphics mode.
 */
package background.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The remove-background home's view model (Koin index 9): a photo picked is the selected item, and its check knows the photo. */
@RunWith(RobolectricTestRunner::class)
class RemoveBackgroundViewModelTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun thePickedPhotoIsSelectedAndItsBitmapChecksTrue() {
        AppTestSupport.server
        val viewModel = GlobalContext.get().get<RemoveBackgroundViewModel>()
        val file = File.createTempFile("pick", ".png").apply {
            outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val item = MelvoVanRemoveBackgroundItem(Uri.fromFile(file))
        viewModel.selectItem(item)
        // The idleUntil result is ignored here; the assert on the next line is what fails if the
        // selection never arrives.
        AppTestSupport.idleUntil { viewModel.selectedItemFlow.value == item }
        assertEquals(item, viewModel.selectedItemFlow.value)

        // Called with Unit and no continuation, outside any coroutine. The Boolean comes back only
        // if the check does not suspend; a suspended result would fail this assert.
        assertEquals(true, BackgroundBitmapCheck(viewModel, BitmapFactory.decodeFile(file.path), null).invokeSuspend(Unit))
        // Same size, different colour: the check must look at more than the dimensions to return
        // false here.
        val other = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFFF0000.toInt()) }
        assertEquals(false, BackgroundBitmapCheck(viewModel, other, null).invokeSuspend(Unit))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedPhotoWhoseFileIsGoneChecksFalse() {
        val viewModel = GlobalContext.get().get<RemoveBackgroundViewModel>()
        val file = File.createTempFile("pick", ".png").apply {
            outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Decoded before the delete, so the bitmap still exists while the file behind the
        // selection is gone.
        val bitmap = BitmapFactory.decodeFile(file.path)
        val item = MelvoVanRemoveBackgroundItem(Uri.fromFile(file))
        viewModel.selectItem(item)
        AppTestSupport.idleUntil { viewModel.selectedItemFlow.value == item }
        // Only the file goes; the selection still points at its URI.
        file.delete()
        assertEquals(false, BackgroundBitmapCheck(viewModel, bitmap, null).invokeSuspend(Unit))
    }
}
