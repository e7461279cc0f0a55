package listeners

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/**
 * The shadow menu's buttons: 0 below, 1 right, 2 below right and 3 below left apply that preset;
 * 4 (back) closes the sub-menu, back to the layer's menu; 5 (the switch) turns the shadow on from
 * the sliders and colour, or off.
 */
class ShadowClickListener(private val view: EditorSubMenuShadowView, private val kind: Int) : (View) -> Unit {
    override fun invoke(clicked: View) {
        when (kind) {
            0 -> view.setShadow(LayerShadow.Below)
            1 -> view.setShadow(LayerShadow.Right)
            2 -> view.setShadow(LayerShadow.BelowRight)
            3 -> view.setShadow(LayerShadow.BelowLeft)
            4 -> view.visibility = View.GONE
            else -> if (view.binding.topBar.switchOn.isChecked) view.applyShadowFromInputs() else view.updateShadow(LayerShadow.None)
        }
    }
}
