package listeners

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView

/** A colour picked in a layer sub-menu's colour row (kind 0: the outline menu, which applies it). */
class ColorCallbacks(private val view: Any, private val kind: Int) : (String, Int, View) -> Unit {
    override fun invoke(color: String, position: Int, clicked: View) {
        (view as EditorSubMenuOutlineView).applyOutlineFromInputs()
    }
}
