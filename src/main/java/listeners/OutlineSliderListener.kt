package listeners

import com.google.android.material.slider.Slider
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView

/** The outline menu's size (0) and blur (1) sliders: a user's move applies the outline. */
class OutlineSliderListener(private val view: EditorSubMenuOutlineView, private val kind: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) view.applyOutlineFromInputs()
    }
}
