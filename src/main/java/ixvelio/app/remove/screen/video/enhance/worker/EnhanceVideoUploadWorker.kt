/*
 * Runs as WorkManager background work that uploads one local video file to a presigned URL and
 * records the outcome on the matching enhance task. The task id, file uri and URL come from the
 * input data. The upload runs through safeApiCall, and the repository then either updates the
 * task's timestamp or marks the task failed, on the IO dispatcher.
 */
package ixvelio.app.remove.screen.video.enhance.worker

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.auth2.safeApiCall
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.billing.EnhanceTaskRepository
import app.billing.markTaskFailed
import app.billing.updateTaskTimestamp
import ixvelio.app.remove.network.model.CustomResult

class EnhanceVideoUploadWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams),
    KoinComponent {
    val workerViewModel: EnhanceTaskRepository by inject()

    override suspend fun doWork(): Result {
        // Each of the keys task_id, path and url is required, and a missing one ends the work as
        // failure without touching the repository.
        val id = inputData.getString("task_id") ?: return Result.failure()
        val dataUri = inputData.getString("path") ?: return Result.failure()
        val videoUri = Uri.parse(dataUri) ?: return Result.failure()
        val presignedUrl = inputData.getString("url") ?: return Result.failure()

        val file = File(videoUri.path ?: "")
        val response = safeApiCall { workerViewModel.uploadVideo(presignedUrl, file) }

        // Success and Error are the only two CustomResult cases handled here; returning failure
        // tells WorkManager not to retry this work.
        return when (response) {
            is CustomResult.Success -> {
                withContext(Dispatchers.IO) {
                    workerViewModel.updateTaskTimestamp(id)
                }
                Result.success()
            }

            is CustomResult.Error -> {
                withContext(Dispatchers.IO) {
                    workerViewModel.markTaskFailed(id)
                }
                Result.failure()
            }
        }
    }
}
