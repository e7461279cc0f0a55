package app.editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.customview.ViewIdsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's missing class, written from its caller (MainEditorActivity launches it while started): a loaded
 * sticker goes on the photo as a new object of the graphic layer (BitmapApplyAction mode 1), the layer's views
 * are recorded as the "stickers" step of the history (EditorCallbacks), and its selection is taken off after a
 * while (DelayedStickerDismiss).
 */
class StickerReadyObserver(private val activity: MainEditorActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.menuView.stickersReady.collect { bitmap ->
            BitmapApplyAction(activity, 1).invoke(bitmap)
            val views = activity.binding.stickerView.views
            EditorCallbacks(activity).onStickerItemClicked(ViewIdsState(views.map { it.id }))
            scope.launch { DelayedStickerDismiss(activity, views.last().id).dismiss() }
        }
    }
}
