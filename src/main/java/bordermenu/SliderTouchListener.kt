package bordermenu

import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.photocollage.bottommenu.border.BorderMenuView

/** The end of a drag on the border menu's size (kind 0) or corner (kind 1) slider. */
class SliderTouchListener(private val view: BorderMenuView, private val kind: Int) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) = Unit

    override fun onStopTrackingTouch(slider: Slider) {
        view.callbacks?.onBorderChangeFinished()
    }
}
