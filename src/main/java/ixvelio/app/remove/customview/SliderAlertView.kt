package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The brush size pop-up of the cut-out editor (the app's missing view, written from its caller,
 * MelvoVanRemoveBackgroundMainEditorActivity): shown while the size slider is held, as wide and high as the size.
 */
class SliderAlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun onSliderChange(value: Float, fromUser: Boolean) {
        val size = (value * resources.displayMetrics.density).toInt().coerceAtLeast(1)
        layoutParams = layoutParams?.apply { width = size; height = size }
    }
}
