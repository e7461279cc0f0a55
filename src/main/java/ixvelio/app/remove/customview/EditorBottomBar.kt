package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.remove.R

/** The editor's bottom bar: close on the left, the tool's title, done (or apply, where the tool shows it) on the right. */
class EditorBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val btnClose = TextView(context).apply { id = R.id.btn_close; setText(R.string.common_close); setPadding(24, 24, 24, 24) }
    val tvTitle = TextView(context).apply { gravity = Gravity.CENTER }
    val tvCount = TextView(context).apply { gravity = Gravity.CENTER }
    val btnDone = TextView(context).apply { id = R.id.btn_done; setText(R.string.common_done); setPadding(24, 24, 24, 24) }
    val btnApply = TextView(context).apply { setText(R.string.common_apply); setPadding(24, 24, 24, 24); visibility = GONE }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(btnClose)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(tvTitle)
            addView(tvCount)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(btnDone)
        addView(btnApply)
    }

    fun setDoneButtonVisible(visible: Boolean) {
        btnDone.visibility = if (visible) VISIBLE else GONE
    }

    fun setApplyButtonVisible(visible: Boolean) {
        btnApply.visibility = if (visible) VISIBLE else GONE
    }

    /** Hears the bar's action button (ClickActionListener kind 9). */
    fun interface Listener {
        fun onActionClick()
    }

    var listener: Listener? = null

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setOnCloseClickListener(listener: OnClickListener) = btnClose.setOnClickListener(listener)

    /** Done and apply (the one shown in its place) do the same. */
    fun setOnDoneClickListener(listener: OnClickListener) {
        btnDone.setOnClickListener(listener)
        btnApply.setOnClickListener(listener)
    }

    /** Done greyed out and not clickable while disabled. */
    fun setButtonDoneEnabled(enabled: Boolean) {
        btnDone.isEnabled = enabled
        btnDone.alpha = if (enabled) 1f else 0.4f
    }

    /** The uses left today of the tool, under its title; none shown when no limit applies (null or Int.MAX_VALUE). */
    fun setCount(count: Int?) {
        tvCount.text = count?.takeIf { it != Int.MAX_VALUE }?.let { context.getString(R.string.editor_uses_left, it) }.orEmpty()
    }
}
