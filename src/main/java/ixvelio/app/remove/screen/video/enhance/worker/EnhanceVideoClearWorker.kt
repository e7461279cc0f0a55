/*
 * Runs as WorkManager background work that clears the stored enhance tasks through the injected
 * EnhanceTaskRepository on the IO dispatcher, reporting success once that call returns.
 */
package ixvelio.app.remove.screen.video.enhance.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.billing.EnhanceTaskRepository

class EnhanceVideoClearWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams),
    KoinComponent {
    private val workerViewModel: EnhanceTaskRepository by inject()

    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO) {
            workerViewModel.clearTasks()
        }
        // Reached only if clearTasks returns without throwing.
        return Result.success()
    }
}
