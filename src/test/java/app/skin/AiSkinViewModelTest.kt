/*
 * Runs AiSkinViewModel from Koin on a flat-coloured 60x40 JPEG written to the shared result image
 * path. startOn writes the photo before asking Koin for the model, so the model starts from that
 * file. One colour must give a full-size mask that is white at its centre, plus a saved non-empty
 * file. The other colour must end in SkinNoFace.
 */
package app.skin

import android.graphics.Bitmap
import app.billing.AppRepository
import ixvelio.app.remove.AppTestSupport
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import skin.SkinNoFace
import skin.SkinReady

/** The AI skin view model (built through Koin) starts on the picked photo: the server's skin mask, or no face. */
@RunWith(RobolectricTestRunner::class)
class AiSkinViewModelTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun startOn(colour: Int): AiSkinViewModel {
        AppTestSupport.server
        // Overwrites the same path on each call, so the second view model reads the second colour.
        File(AppRepository.resultImagePath()).outputStream().use {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        return GlobalContext.get().get<AiSkinViewModel>()
    }

    @Test
    fun aFaceGetsTheSkinMaskAndAPhotoWithoutOneNoFace() {
        val face = startOn(0xFFE0A080.toInt())
        // Waits up to 30 000 ms for the state to settle.
        assertTrue(AppTestSupport.idleUntil(30_000) { face.loadingState.value is SkinReady })
        val mask = (face.loadingState.value as SkinReady).faceMask!!
        // The mask matches the 60x40 photo, and (30, 20) is its centre pixel.
        assertEquals(60 to 40, mask.width to mask.height)
        assertEquals(0xFFFFFFFF.toInt(), mask.getPixel(30, 20))
        // Passes only when uiState5 holds a Uri whose file exists and has bytes; a missing file
        // has length 0.
        assertTrue(AppTestSupport.idleUntil { (face.uiState5.value as? android.net.Uri)?.path?.let { File(it).length() > 0 } == true })

        val sky = startOn(0xFF3060C0.toInt())
        assertTrue(AppTestSupport.idleUntil(30_000) { sky.loadingState.value == SkinNoFace })
    }
}
