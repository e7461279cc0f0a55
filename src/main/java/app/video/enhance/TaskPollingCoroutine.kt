/*
 * Creates a remote video task from the view model's quality and the given id, and records the
 * outcome in taskState. On success, it stores the response fields with progress 5, saves and
 * refreshes the repository, and then starts upload work. On error, it marks the task as failed.
 */
package app.video.enhance

import androidx.lifecycle.viewModelScope
import app.instrument.InstrumentUtils.fetchOnDefault
import kotlinx.coroutines.flow.update
import app.billing.refreshTasks
import app.billing.saveTask
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.CustomResult

internal class TaskPollingCoroutine(
    private val viewModel: EnhanceVideoViewModel,
    private val taskId: String,
) {
    suspend operator fun invoke() {
        val repo = viewModel.repository
        val result = fetchOnDefault {
            val qualityStr = viewModel.taskState.value.quality ?: ""
            viewModel.apiService.createVideoTask(qualityStr, taskId)
        }
        when (result) {
            is CustomResult.Success -> {
                val response = result.data
                viewModel.taskState.update {
                    it.copy(
                        taskId = response.taskId.orEmpty(),
                        signedUrl = response.signedUrl,
                        progress = 5,
                        createdAt = response.createdAt,
                        status = response.status
                    )
                }
                // Saved after the update, so the stored task includes the response fields and the
                // progress of 5.
                repo.saveTask(viewModel.taskState.value)
                repo.refreshTasks()
                // Launched in viewModelScope rather than awaited, so this call returns without
                // waiting for the upload work to run.
                viewModel.viewModelScope.launch {
                    EnqueueUploadWork(viewModel)(this)
                }
            }
            is CustomResult.Error -> {
                viewModel.taskState.update { it.toFailedTask() }
            }
        }
    }
}
