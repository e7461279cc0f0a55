package app.renralix

import android.net.Uri
import app.media.MediaType
import ixvelio.app.remove.AppTestSupport
import media.MediaAsset
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The picker's thumbnail painter loads its asset's media-store thumbnail once it is remembered (a loaded one
 * can't be had here: Robolectric's ImageDecoder decodes nothing outside native graphics).
 */
@RunWith(RobolectricTestRunner::class)
class AssetThumbnailPainterTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun load(uri: Uri): ThumbnailResult {
        val painter = AssetThumbnailPainter(app, ThumbnailSource(MediaAsset(1, uri, "camera", "photo1.png", null, MediaType.PHOTO, false), ThumbnailSize.MINI))
        painter.onRemembered()
        AppTestSupport.idleUntil { painter.state !is EmptyResult && painter.state !is LoadingResult }
        return painter.state
    }

    @Test
    fun anUnreadableThumbnailEndsInAnError() {
        val result = load(Uri.parse("content://media/external/images/media/404"))
        assertTrue(result.toString(), result is ErrorResult)
    }
}
