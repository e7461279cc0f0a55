package listeners

import android.view.View
import editormenu.copyMenuItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView

/**
 * The transform menu's buttons, by kind: 0 flips the layer left to right and 1 top to bottom as
 * seen on the canvas (a layer turned a quarter flips along its other axis), 2 turns it 90 degrees
 * further, 3 (back) closes the sub-menu, back to the layer's menu, and 4 (the switch turned off)
 * puts back the transform the layer had when the menu opened; turned on it keeps the current one.
 */
class TransformClickListener(private val view: EditorSubMenuTransformView, private val kind: Int) : (View) -> Unit {

    override fun invoke(clicked: View) {
        val current = view.currentItem.transformInfo
        val quarter = EditorSubMenuTransformView.isQuarterTurn(current.rotation)
        if (kind == 3) {
            view.visibility = View.GONE
            return
        }
        val transform = when (kind) {
            0 -> if (quarter) current.copy(scaleY = -current.scaleY) else current.copy(scaleX = -current.scaleX)
            1 -> if (quarter) current.copy(scaleX = -current.scaleX) else current.copy(scaleY = -current.scaleY)
            2 -> current.copy(rotation = (current.rotation + 90f) % 360f)
            4 -> if (view.binding.topBar.switchOn.isChecked) return else view.item.transformInfo
            else -> view.item.transformInfo
        }
        view.transformInfo = transform
        view.currentItem.copyMenuItem(transformInfo = transform)?.let { view.updateItem(it) }
    }
}
