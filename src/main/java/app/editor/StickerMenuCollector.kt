/*
 * Pushes each sticker state to the activity's sticker menu. collectLatest cancels an unfinished
 * update when a newer value arrives.
 */
package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class StickerMenuCollector(private val activity: MainEditorActivity) {

    suspend fun collect() {
        activity.viewModel.stickerState.collectLatest(activity::updateStickerMenuUi)
    }
}
