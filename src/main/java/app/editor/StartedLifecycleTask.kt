/*
 * Waits until the activity is at least STARTED, then shows the loading message whose string
 * resource the holder carries.
 */
package app.editor

import androidx.lifecycle.withStarted
import ixvelio.app.remove.screen.editor.MainEditorActivity
import app.editor.RemoveTextWireUiState as BaseMessage

suspend fun runWhenStarted(activity: MainEditorActivity, messageHolder: BaseMessage) {
    activity.lifecycle.withStarted {
        activity.showLoadingMessage(activity.getString(messageHolder.message))
    }
}
