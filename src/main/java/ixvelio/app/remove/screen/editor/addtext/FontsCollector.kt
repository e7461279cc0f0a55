/*
 * Copies every font list the view model emits into the font controller until the collecting
 * coroutine is cancelled.
 */
package ixvelio.app.remove.screen.editor.addtext

import kotlinx.coroutines.flow.collectLatest

class FontsCollector(private val activity: EditorTextInputActivity) {
    suspend fun run() {
        activity.viewModel.fonts.collectLatest { fonts ->
            activity.fontController.fonts = fonts
        }
    }
}
