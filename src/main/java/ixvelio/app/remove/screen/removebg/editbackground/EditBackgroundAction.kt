package ixvelio.app.remove.screen.removebg.editbackground

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import state.UiStateItem

/** The edit-background screen's error event: its dialog's retry saves the merged image again (ActionHandler case 24). */
object EditBackgroundAction : UiStateItem

/** The coroutine the retry launches: the save of the merged image again. */
fun EditBackgroundTask(
  viewModel: EditBackgroundViewModel,
  completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
  viewModel.saveMergedImage()
}
