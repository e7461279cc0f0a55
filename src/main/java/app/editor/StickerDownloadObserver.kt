package app.editor

import android.graphics.drawable.BitmapDrawable
import coil.imageLoader
import coil.request.ImageRequest
import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The app's missing class, written from its caller (MainEditorActivity launches it while started): loads the
 * sticker picked in the STICKERS panel (Coil) and hands its picture on to StickerReadyObserver; a failed load
 * places nothing.
 */
class StickerDownloadObserver(private val activity: MainEditorActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val menu = activity.binding.menuView
        menu.stickerPicks.collect { url ->
            val result = activity.imageLoader.execute(ImageRequest.Builder(activity).data(url).allowHardware(false).build())
            (result.drawable as? BitmapDrawable)?.bitmap?.let { menu.stickersReady.emit(it) }
        }
    }
}
