package ixvelio.app.remove.melvovan.customview

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.screen.editor.addtext.input.ColorSwatchModel_

/**
 * A row of colour swatches ("#RRGGBB"), the selected one marked; a tap marks the colour, then hands
 * it, its position and the swatch to the callbacks. Each set rebuilds the row.
 */
class ColorEpoxyController : EpoxyController() {
    var colors: List<String> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }
    var selectedItem: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    private var callbacks: ((String, Int, View) -> Unit)? = null

    fun setCallbacks(callbacks: (String, Int, View) -> Unit) {
        this.callbacks = callbacks
        requestModelBuild()
    }

    companion object {
        /** A swatch tapped (ClickDispatcher's default kind of d): as its own click. */
        @JvmStatic
        fun onColorClick(controller: ColorEpoxyController, model: ColorSwatchModel_, item: ixvelio.app.remove.screen.editor.addtext.input.ColorSwatchView, view: View, position: Int) {
            val color = controller.colors.getOrNull(position) ?: return
            controller.selectedItem = color
            controller.callbacks?.invoke(color, position, view)
        }
    }

    override fun buildModels() {
        colors.forEachIndexed { position, color ->
            ColorSwatchModel_().id(color).color(color).itemSelected(color.equals(selectedItem, ignoreCase = true))
                .clickListener(View.OnClickListener {
                    selectedItem = color
                    callbacks?.invoke(color, position, it)
                }).addTo(this)
        }
    }
}
