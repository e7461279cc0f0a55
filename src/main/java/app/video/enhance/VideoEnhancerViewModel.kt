/*
 * Holds one enhance-video task as a state flow and drives it through upload, download and save.
 * uploadVideo copies and uploads the picked video, and onTaskUpdated takes later task updates.
 * downloadEnhancedVideo fetches the result on the IO dispatcher. saveEnhancedVideo publishes the
 * saved video's Uri and bumps the saved count. Failures surface through emitError.
 */
package app.video.enhance

import android.content.Context
import android.net.Uri

import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.EnhanceTaskRepository
import app.home.PremiumViewModel
import app.home.updateCounter
import androidx.media3.common.MediaItem
import app.ui.state2.NoConnectionErrorContent
import app.ui.state2.UnknownErrorContent
import ix.getEnhanceVideoCount
import ix.isNetworkAvailable
import ix.putIntPref

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.network.model.EnhanceVideoTask

class VideoEnhancerViewModel(
    context: Context,
    repo: AppRepository,
    val repository: EnhanceTaskRepository,
    billingManager: BillingManager,
    apiService: ApiService
) : PremiumViewModel(repo, billingManager, context, apiService) {

    var enhanceJob: Job? = null
    private val selectedVideo = MutableStateFlow<SaveImageResult?>(null)
    val selectedVideoFlow = selectedVideo.asStateFlow()

    val taskState = MutableStateFlow(EnhanceVideoTask())
    val taskStateFlow = taskState.asStateFlow()

    // Copies the picked video locally, stores its path on the task and uploads the task.
    suspend fun uploadVideo(video: MediaItem) {
        // A copy failure returns before the task is touched; an upload failure afterwards leaves
        // the task already holding the new path.
        val localUri = try {
            repository.copyToLocal(video)
        } catch (e: Exception) {
            emitError(VideoEnhancerErrors.uploadFailed)
            return
        }

        try {
            val task = taskState.value.copy(enhancePath = localUri.path)
            taskState.update { task }
            repository.uploadTask(task)
        } catch (e: Exception) {
            emitError(VideoEnhancerErrors.uploadFailed)
        }
    }

    fun downloadEnhancedVideo() {
        // Returns early when the result is already downloaded, the path is null or blank, or no
        // network is available; only the last case emits an error.
        if (taskStateFlow.value.isResultVideoDownloaded) return
        val videoPath = taskStateFlow.value.enhancePath ?: return
        if (videoPath.isNullOrBlank()) return
        if (!isNetworkAvailable(context)) {
            emitError(NoConnectionErrorContent())
            return
        }

        // The job is kept in enhanceJob, replacing any earlier reference.
        enhanceJob = viewModelScope.launch(Dispatchers.IO) {
            downloadResult(videoPath)
        }
    }

    fun saveEnhancedVideo() {
        val task = taskState.value
        val localPath = task.enhancePath ?: return

        viewModelScope.launch {
            // Loading state is reset after the try block, so it runs whether saving succeeds or
            // throws.
            updateState(true)
            try {
                val uri = Uri.parse(repository.localPathOf(localPath))
                selectedVideo.update {
                    SaveImageResult(uri, uri)
                }
                repository.persistResult(taskState.value.taskId)

                // The counter update runs in its own coroutine, so saving doesn't wait for it.
                viewModelScope.launch {
                    updateCounter("enhance_video")
                }
                // The saved count is read and then written back plus one: with 3 stored, 4 is
                // written.
                val count = getEnhanceVideoCount() + 1
                IxveLioApplication.instance.putIntPref(
                    "SAVED_ENHANCE_VIDEO_COUNT",
                    count
                )
            } catch (e: Exception) {
                emitError(UnknownErrorContent())
            }
            resetLoadingState()
        }
    }

    fun onTaskUpdated(task: EnhanceVideoTask) {
        // Failed tasks don't replace the current state here; they go to resetFailedTask in a
        // coroutine instead.
        if (task.isFailedAITask()) {
            if (task.isFailedAITask()) {
                viewModelScope.launch {
                    resetFailedTask(task)
                }
            }
        } else {
            taskState.update { task }
        }
    }
}
