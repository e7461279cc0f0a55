package uw

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView

/**
 * Waits briefly, then smoothly scrolls the layer menu list to [position].
 */
fun EditorMenuLayerView.smoothScrollToPositionAfterDelay(position: Int): suspend CoroutineScope.() -> Unit = {
  delay(100L)
  (binding.recyclerView as EditorMainMenuEpoxyRecyclerView).smoothScrollToPosition(position)
}
