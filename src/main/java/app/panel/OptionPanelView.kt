package app.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * A row of options (the app's missing class, written from its caller: CallbackDispatcher kind 14 hands it the
 * option view tapped): the tapped option is the selected one.
 */
class OptionPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun handleClick(view: View) {
        children.forEach { it.isSelected = it == view }
    }
}
