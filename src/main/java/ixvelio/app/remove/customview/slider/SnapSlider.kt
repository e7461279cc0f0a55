package ixvelio.app.remove.customview.slider

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

/**
 * A slider with a default value it snaps to: a value set within 2 % of the range from the default
 * becomes the default.
 */
class SnapSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Slider(context, attrs) {
    var defaultValue = 0f

    init {
        addOnChangeListener { slider, value, fromUser ->
            if (fromUser && value != defaultValue && Math.abs(value - defaultValue) <= (valueTo - valueFrom) * 0.02f) {
                slider.value = defaultValue
            }
        }
    }
}
