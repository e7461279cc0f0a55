package ixvelio.app.remove.screen.removebg.editbackground

import app.ui.state2.ErrorAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The failed save an error event carries (ActionHandler kind 24's retry runs EditBackgroundTask for it). */
object EditBackgroundAction : ErrorAction

/** The coroutine a failed save's retry launches: the save again. */
fun EditBackgroundTask(
    viewModel: EditBackgroundViewModel,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    viewModel.saveMergedImage()
}
