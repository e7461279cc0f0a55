package uw

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout

/**
 * Waits briefly, stores the new target height and applies it unless
 * [onlyExpand] is set and the layout is already at least that tall.
 */
fun EditorMenuLayout.updateHeightAfterDelay(menuHeight: Int, onlyExpand: Boolean): suspend CoroutineScope.() -> Unit = {
  delay(250L)
  previousHeight = currentHeight
  targetHeight = menuHeight
  expandOnly = onlyExpand
  if (height < menuHeight || !onlyExpand) {
    // Targets are stored even when skipped: with onlyExpand, a layout 300 tall given 200 keeps its
    // height.
    applyHeight(menuHeight)
  }
}
