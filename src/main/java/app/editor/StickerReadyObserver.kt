package app.editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's missing class, written from its caller (MainEditorActivity launches it while started): a loaded
 * sticker goes on the photo as a new object of the graphic layer (BitmapApplyAction mode 1), which records the
 * layer's views as the "stickers" step of the history (EditorCallbacks), and its selection is taken off after a
 * while (DelayedStickerDismiss).
 */
class StickerReadyObserver(private val activity: MainEditorActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.menuView.stickersReady.collect { bitmap ->
            BitmapApplyAction(activity, 1).invoke(bitmap)
            // The graphic layer hands its views to EditorCallbacks (the "stickers" step of the history).
            scope.launch { DelayedStickerDismiss(activity, activity.binding.stickerView.views.last().id).dismiss() }
        }
    }
}
