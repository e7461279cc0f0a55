package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ixvelio.app.remove.R
import uw.EditorMenuItem

/** The text layer's menu (its Done button; the editor gives it the option and colour callbacks). */
class EditorMenuTextView(context: Context, attrs: AttributeSet?) : EditorMenuButtons(context, attrs) {

    var callback: ((View, EditorMenuItem) -> Unit)? = null
        private set
    var colorCallback: ((EditorMenuItem, EditorMenuItem) -> Unit)? = null
        private set

    fun setCallback(callback: (View, EditorMenuItem) -> Unit) { this.callback = callback }

    fun setColorCallback(callback: (EditorMenuItem, EditorMenuItem) -> Unit) { colorCallback = callback }

    fun setDoneClickListener(listener: OnClickListener) {
        button(R.string.layer_editor_done) { listener.onClick(it) }
    }
}
