/*
 * Waits 300 ms, then opens text input with empty text and a default style.
 */
package app.editor

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle

suspend fun addTextDelayed(activity: MainEditorActivity) {
    delay(300L)
    activity.openTextInput("", EditorTextStyle(), 0)
}
