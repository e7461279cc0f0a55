package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import ixvelio.app.remove.R

/** The layer editor's main menu: layers, background, insert, resize, text and done. */
class EditorMenuMainView(context: Context, attrs: AttributeSet?) : EditorMenuButtons(context, attrs) {

    private var layerCallback: (() -> Unit)? = null
    private var replaceBackgroundCallback: (() -> Unit)? = null
    private var insertCallback: (() -> Unit)? = null
    private var resizeCallback: (() -> Unit)? = null
    private var addTextCallback: (() -> Unit)? = null
    private var doneCallback: (() -> Unit)? = null

    init {
        button(R.string.layer_editor_layers) { layerCallback?.invoke() }
        button(R.string.layer_editor_background) { replaceBackgroundCallback?.invoke() }
        button(R.string.layer_editor_insert) { insertCallback?.invoke() }
        button(R.string.layer_editor_resize) { resizeCallback?.invoke() }
        button(R.string.layer_editor_text) { addTextCallback?.invoke() }
        button(R.string.layer_editor_done) { doneCallback?.invoke() }
    }

    fun setLayerCallback(callback: () -> Unit) { layerCallback = callback }

    fun setReplaceBackgroundCallback(callback: () -> Unit) { replaceBackgroundCallback = callback }

    fun setInsertCallback(callback: () -> Unit) { insertCallback = callback }

    fun setResizeCallback(callback: () -> Unit) { resizeCallback = callback }

    fun setAddTextCallback(callback: () -> Unit) { addTextCallback = callback }

    fun setOnDoneCallback(callback: () -> Unit) { doneCallback = callback }
}
