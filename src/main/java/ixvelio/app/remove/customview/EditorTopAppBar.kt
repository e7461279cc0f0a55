package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.remove.R

/** The editor's top bar: back, undo, redo and save; a click reports the button's id. */
class EditorTopAppBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var onClicks: ((Int) -> Unit)? = null

    /** Hears the bar's navigation (back) press. */
    fun interface Listener {
        fun onNavigationClick()
    }

    /** The navigation listener, which IndexedLambda kind 7 calls on a back press; null for none. */
    var listener: Listener? = null
    private val btnBack = button(R.id.btn_back, R.string.common_back)
    private val btnUndo = button(R.id.btn_undo, R.string.common_undo)
    private val btnRedo = button(R.id.btn_redo, R.string.common_redo)
    private val btnSave = button(R.id.btn_save, R.string.common_save)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(btnBack)
        addView(View(context), LayoutParams(0, 1, 1f))
        addView(btnUndo)
        addView(btnRedo)
        addView(btnSave)
    }

    private fun button(viewId: Int, text: Int) = TextView(context).apply {
        id = viewId
        setText(text)
        setPadding(24, 24, 24, 24)
        setOnClickListener { onClicks?.invoke(viewId) }
    }

    fun setOnClicksListener(listener: (Int) -> Unit) {
        onClicks = listener
    }

    /** The top bar's clicks as the editor's toolbar callbacks (back, undo, redo, save). */
    fun setOnClicksListener(callbacks: app.toolbar.ToolbarCallbacks) = setOnClicksListener { id ->
        when (id) {
            R.id.btn_back -> callbacks.onBackClicked()
            R.id.btn_undo -> callbacks.undo()
            R.id.btn_redo -> callbacks.redo()
            R.id.btn_save -> callbacks.onSaveClicked()
        }
    }

    /** The save button's look, as SaveButton shows it: faded when disabled, marked when over the limit (StateCallbackAdapter kind 16). */
    fun setSaveButtonState(state: toolbar.SaveButtonState) {
        btnSave.alpha = if (state == toolbar.SaveButtonState.DISABLE) 0.5f else 1f
        btnSave.isSelected = state == toolbar.SaveButtonState.LIMIT
    }

    /** The saves counted so far beside the save label, as SaveButton shows them (StateCallbackAdapter kind 16). */
    fun setSaveCount(count: Int?) {
        btnSave.text = context.getString(R.string.common_save) + (count?.takeIf { it > 0 }?.let { " ($it)" } ?: "")
    }

    fun setSaveButtonVisible(visible: Boolean) {
        btnSave.visibility = if (visible) VISIBLE else GONE
    }

    /** The back button's icon (AI art shows refresh there). */
    fun setBackIconRes(res: Int) = btnBack.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)

    fun setBackButtonVisible(visible: Boolean) {
        btnBack.visibility = if (visible) VISIBLE else GONE
    }

    fun setUndoButtonEnabled(enabled: Boolean) = setEnabled(btnUndo, enabled)

    fun setRedoButtonEnabled(enabled: Boolean) = setEnabled(btnRedo, enabled)

    private fun setEnabled(button: View, enabled: Boolean) {
        button.isEnabled = enabled
        button.alpha = if (enabled) 1f else 0.4f
    }
}
