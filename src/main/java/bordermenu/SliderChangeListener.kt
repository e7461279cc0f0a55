package bordermenu

import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.photocollage.bottommenu.border.BorderMenuView

/** The border menu's slider moved by the user: kind 0 the size slider, 1 the corner slider. */
class SliderChangeListener(private val view: BorderMenuView, private val kind: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!fromUser) return
        when (kind) {
            0 -> view.callbacks?.onBorderSizeChanged(value)
            else -> view.callbacks?.onCornerRadiusChanged(value)
        }
    }
}
