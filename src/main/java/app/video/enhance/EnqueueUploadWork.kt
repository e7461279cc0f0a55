/*
 * Builds a one-time WorkManager request for EnhanceVideoUploadWorker from the current task state.
 * It saves the task with the request id as workId, stores that id in localUuid, and then enqueues
 * the request. Saving comes before enqueueing, so the stored task already names the work before it
 * can run.
 */
package app.video.enhance

import java.util.HashMap
import app.billing.saveTask
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker

class EnqueueUploadWork(
    val viewModel2: EnhanceVideoViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val viewModel = viewModel2
        val state: EnhanceVideoTask = viewModel.taskState.value
        val builder = androidx.work.OneTimeWorkRequest.Builder(EnhanceVideoUploadWorker::class.java)
        val map = HashMap<String, Any?>()
        // A null origin path or signed url becomes an empty string in the input data, while taskId
        // is passed unchanged.
        map["path"] = viewModel.taskState.value.originPath.orEmpty()
        map["task_id"] = state.taskId
        map["url"] = state.signedUrl.orEmpty()
        val inputData = androidx.work.Data(map)
        androidx.work.Data.toByteArrayInternalV1(inputData)
        builder.setInputData(inputData)
        val workManager = androidx.work.WorkManager.getInstance(viewModel.context)
        val workRequest = builder.build()
        viewModel.repository.saveTask(
            viewModel.taskState.value.copy(workId = workRequest.id.toString())
        )
        viewModel.localUuid = workRequest.id
        workManager.enqueue(workRequest)
    }
}
