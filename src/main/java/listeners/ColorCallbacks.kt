package listeners

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView

/** A colour picked in a layer sub-menu's colour row, applied by the menu: kind 0 the outline menu, 1 the shadow menu. */
class ColorCallbacks(private val view: Any, private val kind: Int) : (String, Int, View) -> Unit {
    override fun invoke(color: String, position: Int, clicked: View) {
        when (kind) {
            0 -> (view as EditorSubMenuOutlineView).applyOutlineFromInputs()
            else -> (view as EditorSubMenuShadowView).applyShadowFromInputs()
        }
    }
}
