/*
 * Holds the current enhancement task in a StateFlow and keeps it in step with the server and the
 * local task repository. Two collectors start in init. pollTaskStatus fetches one status reply and
 * saves the merged task. schedulePolling starts a CompletionPoller on Dispatchers.IO once the task
 * has an id and an uploaded video. cancelUploadWork removes the stored task and cancels its
 * WorkManager job. Polling is cancelled when the view model is cleared.
 */
package app.video.enhance

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.EnhanceTaskRepository
import app.billing.RemoteConfig
import app.billing.deleteTasksById
import app.billing.saveTask
import ix.orFalse
import app.home.PremiumViewModel
import app.instrument.InstrumentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceVideoTask
import java.util.UUID

class EnhanceVideoViewModel(
    appRepository: AppRepository,
    billingManager: BillingManager,
    application: Application,
    apiService: ApiService,
    val repository: EnhanceTaskRepository
) : PremiumViewModel(appRepository, billingManager, application, apiService) {

    val taskState = MutableStateFlow(EnhanceVideoTask())
    val taskFlow = taskState.asStateFlow()

    init {
        viewModelScope.launch { TaskCollectCoroutine(this@EnhanceVideoViewModel)() }
        viewModelScope.launch(block = EnhanceStateCollector(this))
    }

    /**
     * Returns true only for an error result; a success returns false whether or not anything was
     * saved.
     */
    suspend fun pollTaskStatus(): Boolean {
        return when (val result = InstrumentUtils.fetchOnIo { FetchInputTaskAction(this).run() }) {
            is CustomResult.Success -> {
                val data = result.data
                // A task already marked completed is not updated or saved again.
                if (!taskState.value.isCompleted) {
                    val downloadUrl = data.downloadUrl
                    // While the URL is blank, the server status is merged in: a reported progress
                    // of 15 keeps a stored 40, while 35 replaces it even if the stored value was
                    // higher.
                    val updatedTask = if (downloadUrl.isNullOrBlank()) {
                        taskState.value.copy(
                            downloadUrl = data.downloadUrl,
                            // Progress below 20 keeps the last known value
                            progress = (data.progress?.takeIf { it >= 20 }
                                ?: taskState.value.progress),
                            status = data.status
                        )
                    } else {
                        taskState.value.toCompletedTask(downloadUrl)
                    }
                    repository.saveTask(updatedTask)
                }
                false
            }

            is CustomResult.Error -> true
        }

    }

    var checkJob: Job? = null
    var uploadJob: Job? = null

    fun schedulePolling() {
        // The interval is in seconds, so the default of 10 becomes 10000 ms.
        val delayTime =
            ((RemoteConfig.config.taskCheckInterval ?: 10) * 1000).toLong()
        val maxRetries = RemoteConfig.config.taskCheckRepeatTime ?: 100
        // Returns early when there is no task id, the video is not uploaded yet or a poll is still
        // active, so a second call cannot start a parallel poller.
        if (getTaskId2().isBlank() ||
            taskState.value.isVideoUploaded.not() ||
            checkJob?.isActive.orFalse()
        ) return

        checkJob?.cancel()
        checkJob = viewModelScope.launch(
            Dispatchers.IO,
            block = CompletionPoller(maxRetries, this, delayTime)
        )
    }

    override fun onCleared() {
        checkJob?.cancel()
    }

    var localUuid: UUID? = null
    suspend fun cancelUploadWork() {
        repository.deleteTasksById(getTaskId2())
        // localUuid takes precedence; a stored workId that is not a valid UUID makes fromString
        // throw.
        val uuid = localUuid
            ?: taskState.value.workId?.let { UUID.fromString(it) }
        if (uuid != null) {
            WorkManager.getInstance(context).cancelWorkById(uuid)
        }
    }

    fun getTaskId2(): String {
        return taskState.value.taskId
    }
}
