/*
 * Builds its six buttons once, at construction. Each button gets an EditorMenuMainClickListener
 * made from this view and the button's index, 0 to 5. The setters only store callbacks in the
 * matching numbered properties. The listeners hold the view, not the callbacks, so callbacks can
 * be set in any order after construction. A property stays null until its setter runs.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import ixvelio.app.remove.R
import uw.EditorMenuMainClickListener

/** The layer editor's main menu: layers, background, insert, resize, text and done. */
class EditorMenuMainView(context: Context, attrs: AttributeSet?) : EditorMenuButtons(context, attrs) {

    /** The six buttons' callbacks, in their order, as EditorMenuMainClickListener reads them. */
    var onFirstButtonClick: (() -> Unit)? = null
        private set
    var onSecondButtonClick: (() -> Unit)? = null
        private set
    var onThirdButtonClick: (() -> Unit)? = null
        private set
    var onFourthButtonClick: (() -> Unit)? = null
        private set
    var onFifthButtonClick: (() -> Unit)? = null
        private set
    var onSixthButtonClick: (() -> Unit)? = null
        private set

    /**
     * Each index must match a numbered property (0 is the first, 5 the sixth). Adding or
     * reordering a button means changing its index and the setter that fills that property.
     */
    init {
        button(R.string.layer_editor_layers, onClick = EditorMenuMainClickListener(this, 0))
        button(R.string.layer_editor_background, onClick = EditorMenuMainClickListener(this, 1))
        button(R.string.layer_editor_insert, onClick = EditorMenuMainClickListener(this, 2))
        button(R.string.layer_editor_resize, onClick = EditorMenuMainClickListener(this, 3))
        button(R.string.layer_editor_text, onClick = EditorMenuMainClickListener(this, 4))
        button(R.string.layer_editor_done, onClick = EditorMenuMainClickListener(this, 5))
    }

    /**
     * Layers, index 0. Each setter replaces any callback stored before.
     */
    fun setLayerCallback(callback: () -> Unit) { onFirstButtonClick = callback }

    /**
     * Background, index 1.
     */
    fun setReplaceBackgroundCallback(callback: () -> Unit) { onSecondButtonClick = callback }

    fun setInsertCallback(callback: () -> Unit) { onThirdButtonClick = callback }

    fun setResizeCallback(callback: () -> Unit) { onFourthButtonClick = callback }

    fun setAddTextCallback(callback: () -> Unit) { onFifthButtonClick = callback }

    /**
     * Done, index 5.
     */
    fun setOnDoneCallback(callback: () -> Unit) { onSixthButtonClick = callback }
}
