/*
 * Waits half a second, then focuses the text field and asks the input method to show the soft
 * keyboard. If the calling coroutine is cancelled during the wait, neither step happens.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

class FocusInputCoroutine(private val activity: EditorTextInputActivity) {
    suspend fun run() {
        delay(500)
        activity.binding.apply {
            edtText.requestFocus()
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(edtText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

}
