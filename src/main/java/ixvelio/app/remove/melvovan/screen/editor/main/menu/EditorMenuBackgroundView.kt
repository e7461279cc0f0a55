/*
 * Shows worded buttons in the EditorMenuButtons row for generating a background and for Done, and
 * holds two callbacks that other code reads through their public getters. No button exists until
 * its setter runs, and each setter call adds a new button.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ixvelio.app.remove.R
import uw.EditorMenuItem

/** The background's menu: generate a background, and Done (the editor gives it the colour and option callbacks). */
class EditorMenuBackgroundView(context: Context, attrs: AttributeSet?) : EditorMenuButtons(context, attrs) {

    /**
     * Nothing in this view calls callback or replaceColorCallback, and both stay null until their
     * setters run.
     */
    var callback: ((View, EditorMenuItem) -> Unit)? = null
        private set
    var replaceColorCallback: ((EditorMenuBackgroundItem) -> Unit)? = null
        private set

    fun setCallback(callback: (View, EditorMenuItem) -> Unit) { this.callback = callback }

    fun setReplaceColorCallback(callback: (EditorMenuBackgroundItem) -> Unit) { replaceColorCallback = callback }

    /**
     * Buttons appear in the order their setters are called, after any that were added before.
     */
    fun setGenerateBackgroundCallback(callback: () -> Unit) {
        button(R.string.layer_editor_generate) { callback() }
    }

    fun setDoneClickListener(listener: OnClickListener) {
        button(R.string.layer_editor_done) { listener.onClick(it) }
    }
}
