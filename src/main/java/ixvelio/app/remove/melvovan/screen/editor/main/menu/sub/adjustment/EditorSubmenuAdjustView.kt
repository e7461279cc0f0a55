/*
 * Keeps the layer set by setItem and an adjustment listener. Reset calls the listener with that
 * layer's id and an empty list. Done is added only when setDoneClickListener is called.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.Context
import android.util.AttributeSet
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuButtons
import uw.EditorMenuItem

/** An image layer's adjustments: the layer it acts on ([setItem]), a reset to none, and Done. */
class EditorSubmenuAdjustView(context: Context, attrs: AttributeSet?) : EditorMenuButtons(context, attrs) {

    internal var originMenuItem: EditorMenuItem? = null
    private var adjustListener: ((Int, List<*>) -> Unit)? = null

    init {
        // Before setItem has run, Reset does nothing because originMenuItem is still null.
        button(R.string.layer_editor_reset) { originMenuItem?.let { adjustListener?.invoke(it.layerId, emptyList<Any>()) } }
    }

    fun setItem(item: EditorMenuItem) { this.originMenuItem = item }

    fun setAdjustListener(listener: (Int, List<*>) -> Unit) { adjustListener = listener }

    /**
     * Each call adds another Done button after Reset.
     */
    fun setDoneClickListener(listener: OnClickListener) {
        button(R.string.layer_editor_done) { listener.onClick(it) }
    }
}
