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

    /** The saves left today, shown after the label (none: the label alone). */
    fun setCounter(count: Int?) {
        text = context.getString(R.string.common_save) + (count?.let { " ($it)" } ?: "")
    }

    /** Disabled, enabled, or over the limit (enabled, marked selected). */
    fun setState(state: toolbar.SaveButtonState) {
        isEnabled = state != toolbar.SaveButtonState.DISABLE
        isSelected = state == toolbar.SaveButtonState.LIMIT
    }
}
