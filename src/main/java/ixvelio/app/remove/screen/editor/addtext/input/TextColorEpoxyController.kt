package ixvelio.app.remove.screen.editor.addtext.input

import android.view.View
import com.airbnb.epoxy.EpoxyController

/**
 * A row of colour swatches ("#RRGGBB" hex strings), the selected one marked; with [showNone] a "none"
 * swatch first, which clears the colour. Each set rebuilds the row.
 */
class TextColorEpoxyController(private val showNone: Boolean = false) : EpoxyController() {
    private var colors: List<String> = emptyList()
    private var selectedItem: String? = null
    private var callbacks: ColorPickerCallback? = null

    fun setColors(colors: List<String>) {
        this.colors = colors
        requestModelBuild()
    }

    fun setSelectedItem(color: String?) {
        selectedItem = color
        requestModelBuild()
    }

    fun setCallbacks(callbacks: ColorPickerCallback) {
        this.callbacks = callbacks
        requestModelBuild()
    }

    override fun buildModels() {
        if (showNone) {
            ColorSwatchModel_().id("none").color(null).itemSelected(selectedItem == null)
                .clickListener(View.OnClickListener { callbacks?.resetColor() }).addTo(this)
        }
        colors.forEach { color ->
            ColorSwatchModel_().id(color).color(color).itemSelected(color.equals(selectedItem, ignoreCase = true))
                .clickListener(View.OnClickListener { callbacks?.onColorPicked(color) }).addTo(this)
        }
    }
}
