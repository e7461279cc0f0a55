package editor.video.worker

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker

fun EnhanceVideoUploadWorker.VideoUploadSuspendLambda(
    url: String,
    file: File,
): suspend () -> Any? = {
    workerViewModel.apiService.uploadVideo(url, file.asRequestBody("video/*".toMediaTypeOrNull()))
}
