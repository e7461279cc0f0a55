package app.ui.callbacks

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The countdown of a task card's time left (TaskEnqueueContinuation launches it on Dispatchers.IO):
 * while the task is processing, the minutes left in [state] go down by one each minute, to 0.
 */
class TaskStateLoadContinuation(
    private val task: EnhanceVideoTask,
    private val state: ParcelableSnapshotMutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (task.isProcessing() && state.intValue > 0) {
            delay(60_000L)
            state.intValue = state.intValue - 1
        }
    }
}
