package editor

import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * The cast throws unless bottomBar is an EditorBottomBar; a null count is passed through.
 */
suspend fun setBottomBarCount(
    fragment: RemoveBackgroundMainEditorFragment,
    it: Int?,
) {
    (fragment.binding.bottomBar as EditorBottomBar).setCount(it)
}
