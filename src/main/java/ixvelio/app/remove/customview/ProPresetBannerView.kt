package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.remove.R

/** The banner over the editor's photo while a Pro filter is on: its title and an unlock button. */
class ProPresetBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val title = TextView(context)
    private val unlock = TextView(context).apply { setText(R.string.pro_preset_unlock) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(unlock)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setUnlockButtonClickListener(listener: OnClickListener) {
        unlock.setOnClickListener(listener)
    }
}
