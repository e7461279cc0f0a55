/*
 * Waits 500 ms, then dismisses the sticker item found for stickerId; if none is found, nothing
 * happens.
 */
package app.editor

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.editor.MainEditorActivity

class DelayedStickerDismiss(private val activity: MainEditorActivity, private val stickerId: Int?) {
    suspend fun dismiss() {
        delay(500L)
        activity.binding.stickerView.getStickerItem(stickerId)?.dismiss()
    }
}
