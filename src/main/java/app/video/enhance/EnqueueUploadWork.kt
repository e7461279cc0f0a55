package app.video.enhance

import java.util.HashMap
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker

class EnqueueUploadWork(
    val viewModel2: EnhanceVideoViewModel
) : suspend (fq.f0_2) -> Unit {
    override suspend fun invoke(scope: fq.f0_2) {
        val viewModel = viewModel2
        val state: EnhanceVideoTask = viewModel.taskState.value
        val builder = ku.d_2(EnhanceVideoUploadWorker::class.java)
        val map = HashMap<String, Any?>()
        // A null origin path or signed URL is sent as an empty string.
        map["path"] = viewModel.taskState.value.originPath.orEmpty()
        map["task_id"] = state.taskId
        map["url"] = state.signedUrl.orEmpty()
        val inputData = androidx.work.g_2(map)
        androidx.work.g_2.c(inputData)
        (builder.b as v8.r_2).e = inputData
        val workManager = n8.o_2.b(viewModel.context)
        val workRequest = builder.k()
        // The work id is saved into the task before enqueueing, so the stored task already points
        // at this request.
        viewModel.repository.updateTask(
            viewModel.taskState.value.copy(workId = workRequest.a.toString())
        )
        viewModel.uploadWorkId = workRequest.a
        workManager.a(workRequest)
    }
}
