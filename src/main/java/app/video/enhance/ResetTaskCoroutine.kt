/*
 * Deletes the stored task, replaces the state with a blank-id task keeping only its quality and
 * source path, then emits TaskResetEvent.
 */
package app.video.enhance

import app.billing.deleteTasksById
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.EnhanceVideoTask

suspend fun resetTaskCoroutine(
    viewModel: VideoEnhancerViewModel,
    task: EnhanceVideoTask
) {
    viewModel.repository.deleteTasksById(task.taskId)
    viewModel.taskState.update {
        EnhanceVideoTask(
            taskId = "",
            quality = task.quality,
            originPath = task.originPath
        )
    }
    viewModel.emitError(TaskResetEvent)
}
