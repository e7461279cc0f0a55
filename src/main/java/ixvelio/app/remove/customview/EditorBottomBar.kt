package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** An editor screen's bar with its Done button (the enhance screen saves through it). */
class EditorBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val btnDone = TextView(context).apply {
        setText(ixvelio.app.remove.R.string.editor_bar_done)
        gravity = Gravity.CENTER
        setTextColor(0xFF3C3C46.toInt())
        setPadding(32, 16, 32, 16)
    }

    init {
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        addView(btnDone)
        setButtonDoneEnabled(false)
    }

    fun setButtonDoneEnabled(enabled: Boolean) {
        btnDone.isEnabled = enabled
        btnDone.alpha = if (enabled) 1f else 0.4f
    }
}
