package listeners

import com.google.android.material.slider.Slider
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView

/** The shadow menu's distance (0), direction (1), intensity (2) and blur (3) sliders: a user's move applies the shadow. */
class ShadowSliderListener(private val view: EditorSubMenuShadowView, private val kind: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) view.applyShadowFromInputs()
    }
}
