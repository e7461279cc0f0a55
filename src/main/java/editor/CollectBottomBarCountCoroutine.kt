/*
 * Keeps the bottom bar count in step with the view model's remaining value, preferring the newest
 * emission.
 */
package editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun collectBottomBarCount(fragment: RemoveBackgroundMainEditorFragment) {
    val lazyViewModel = fragment.lazyViewModel
    val viewModel = lazyViewModel.value
    viewModel.remaining.collectLatest {
        setBottomBarCount(fragment, it)
    }
}
