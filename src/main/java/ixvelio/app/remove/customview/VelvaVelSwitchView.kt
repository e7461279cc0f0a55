package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import ixvelio.app.remove.R

/** The super-erase switch of the brush tools; a tap asks the screen to switch brush. */
class VelvaVelSwitchView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    init {
        setText(R.string.super_erase_switch)
    }

    fun setOnSwitchClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    /** The banner's switch, checked with the view (the walkthrough makes it non-clickable). */
    class Banner(val asSwitch: SwitchCompat)

    val banner = Banner(SwitchCompat(context))

    /** The view's parts as its binding names them: the switch (the banner's). */
    class Binding(val switchButton: SwitchCompat)

    val binding = Binding(banner.asSwitch)

    fun setVelvaVelChecked(checked: Boolean) {
        banner.asSwitch.isChecked = checked
        setChecked(checked)
    }

    fun setChecked(checked: Boolean) {
        isSelected = checked
        alpha = if (checked) 1f else 0.6f
    }
}
