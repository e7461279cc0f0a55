/*
 * Turns an editor menu item into an EditorMenuState, keeping the previous item only when it is the
 * same subtype as the new one.
 */
package editor2

import uw.EditorMenuItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

/**
 * color defaults to 0, and a null color passes through for image and text items. An oldItem of
 * another subtype becomes null, and any other EditorMenuItem subtype throws IllegalStateException.
 */
fun EditorMenuItem.toMenuState(
    action: EditorMenuState.Action,
    oldItem: EditorMenuItem? = null,
    color: Int? = 0
): EditorMenuState = when (val newItem = this) {
    is EditorMenuImageItem -> EditorMenuState(newItem, action, color, oldItem as? EditorMenuImageItem)
    is EditorMenuTextItem -> EditorMenuState(newItem, action, color, oldItem as? EditorMenuTextItem)
    is EditorMenuBackgroundItem -> {
        // Background items ignore color and always get -1.
        EditorMenuState(newItem, action, -1, oldItem as? EditorMenuBackgroundItem)
    }
    else -> error("Illegal class ${this.javaClass}")
}
