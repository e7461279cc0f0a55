package listeners

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

/**
 * The outline menu's top bar: 0 (back) closes the sub-menu, back to the layer's menu, keeping the
 * outline; 1 (the switch) turns the outline on from the sliders and colour, or off.
 */
class OutlineClickListener(private val view: EditorSubMenuOutlineView, private val kind: Int) : (View) -> Unit {
    override fun invoke(clicked: View) {
        when (kind) {
            0 -> view.visibility = View.GONE
            else -> if (view.binding.topBar.switchOn.isChecked) view.applyOutlineFromInputs() else view.updateOutline(LayerOutline.None)
        }
    }
}
