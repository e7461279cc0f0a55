/*
 * Watches the repository's task list on the IO dispatcher and reacts to the task whose id matches
 * the view model's current non-blank task id. The task is either copied into taskState or handed
 * to a restarted progress ticker.
 */
package app.video.enhance

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TaskCollectCoroutine(private val viewModel: EnhanceVideoViewModel) {
    suspend operator fun invoke() {
        viewModel.repository.holder
            .getAllTasks()
            .flowOn(Dispatchers.IO)
            .collect { tasks ->
                val task = tasks.find { it.taskId == viewModel.getTaskId2() && !viewModel.getTaskId2().isBlank() } ?: return@collect
                // The task is copied in directly only when progress is still 0 and it is not
                // processing. Otherwise, the previous ticker job is cancelled before a new one
                // starts, so only one ticker runs.
                if (viewModel.taskState.value.progress == 0 && !task.isProcessing()) {
                    viewModel.taskState.update { task }
                } else {
                    viewModel.uploadJob?.cancel()
                    viewModel.uploadJob = viewModel.viewModelScope.launch {
                        ProgressTicker(viewModel, task)()
                    }
                }
            }
    }
}
