package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import ixvelio.app.remove.R
import uw.EditorMenuItem
import uw.EditorMenuTextClickListener

/**
 * The text layer's menu: its options (each click runs through EditorMenuTextClickListener's case for
 * it, handing the view and the layer to onItemAction; Lock and Unlock flip the layer's lock first),
 * Unlock alone while the layer is locked, and Done.
 */
class EditorMenuTextView(context: Context, attrs: AttributeSet?) : EditorMenuButtons(context, attrs) {

    /** The text layer the menu is for (setItem). */
    lateinit var item: EditorMenuTextItem
        private set

    var onItemAction: ((View, EditorMenuItem) -> Unit)? = null
        private set
    var colorCallback: ((EditorMenuItem, EditorMenuItem) -> Unit)? = null
        private set

    /** A colour picked for the layer's text ("#RRGGBB"): the layer as it was and as recoloured go to colorCallback. */
    val onColorSelected: ((EditorMenuTextItem, String) -> Unit)? = { item, color ->
        colorCallback?.invoke(item, item.copy(textItem = item.textItem.copy(textColor = Color.parseColor(color))))
    }

    private val options = listOf(
        button(R.string.layer_option_duplicate, R.id.option_duplicate, EditorMenuTextClickListener(this, 0)),
        button(R.string.layer_menu_delete, R.id.option_delete, EditorMenuTextClickListener(this, 1)),
        button(R.string.layer_option_transform, R.id.option_transform, EditorMenuTextClickListener(this, 2)),
        button(R.string.layer_option_shadow, R.id.btn_shadow, EditorMenuTextClickListener(this, 3)),
        button(R.string.layer_option_lock, R.id.option_lock, EditorMenuTextClickListener(this, 4)),
        button(R.string.layer_option_outline, R.id.btn_outline, EditorMenuTextClickListener(this, 6)),
        button(R.string.layer_editor_reset, R.id.btn_reset, EditorMenuTextClickListener(this, 7)),
    )
    private val unlock = button(R.string.layer_option_unlock, R.id.ll_lock_btn_unlock, EditorMenuTextClickListener(this, 8))

    fun setItem(item: EditorMenuTextItem) {
        this.item = item
        // A locked layer offers only Unlock.
        options.forEach { it.visibility = if (item.isLocked) GONE else VISIBLE }
        unlock.visibility = if (item.isLocked) VISIBLE else GONE
    }

    fun setCallback(callback: (View, EditorMenuItem) -> Unit) { onItemAction = callback }

    fun setColorCallback(callback: (EditorMenuItem, EditorMenuItem) -> Unit) { colorCallback = callback }

    fun setDoneClickListener(listener: OnClickListener) {
        button(R.string.layer_editor_done) { listener.onClick(it) }
    }
}
