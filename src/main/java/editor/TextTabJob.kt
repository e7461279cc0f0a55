package editor

import app.editor.addTextDelayed
import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlinx.coroutines.CoroutineScope

/** The text tab's first visit: the text screen opens, empty, after a short delay. */
class TextTabJob(private val activity: MainEditorActivity, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addTextDelayed(activity)
}
