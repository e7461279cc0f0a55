package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A row of worded buttons, the base of the layer editor's small menus. */
abstract class EditorMenuButtons(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** A button showing [textRes], with the id [id] when one is given. */
    protected fun button(textRes: Int, id: Int = NO_ID, onClick: (TextView) -> Unit): TextView =
        TextView(context).also { button ->
            button.setText(textRes)
            button.id = id
            val padding = (4 * resources.displayMetrics.density).toInt()
            button.setPadding(padding, padding * 3, padding, padding * 3)
            button.gravity = Gravity.CENTER
            button.textSize = 12f
            button.setOnClickListener { onClick(button) }
            addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
}
