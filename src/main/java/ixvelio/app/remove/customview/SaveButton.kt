package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import ixvelio.app.remove.R

/** The editors' Save button. */
class SaveButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setText(R.string.common_save)
    }

    fun setOnClick(action: () -> Unit) = setOnClickListener { action() }

    /** The saves counted today, shown after the label (none yet: the label alone). */
    fun setCounter(count: Int?) {
        text = context.getString(R.string.common_save) + (count?.takeIf { it > 0 }?.let { " ($it)" } ?: "")
    }

    /** How it looks: disabled (faded), enabled, or over the limit (marked selected). Taps follow isEnabled. */
    fun setState(state: toolbar.SaveButtonState) {
        alpha = if (state == toolbar.SaveButtonState.DISABLE) 0.5f else 1f
        isSelected = state == toolbar.SaveButtonState.LIMIT
    }
}
