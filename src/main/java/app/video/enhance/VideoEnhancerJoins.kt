package app.video.enhance

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import androidx.media3.common.MediaItem
import app.billing.EnhanceTaskRepository
import app.billing.saveTask
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceVideoTask
import videoenhance.EnhanceFailedError
import videoenhance.UploadFailedError
import java.io.File
import java.net.URL

/** The errors the video enhancer's view model sends, as it names them. */
object VideoEnhancerErrors {
    val uploadFailed get() = UploadFailedError()
}

/** A failed task was reset (resetTaskCoroutine). */
val TaskResetEvent get() = EnhanceFailedError()

/** The view model's error event: PremiumViewModel.postError under the name the video enhancer calls. */
fun VideoEnhancerViewModel.emitError(error: app.ui.state2.AppError) = postError(error)

/** A failed task is reset: resetTaskCoroutine. */
suspend fun VideoEnhancerViewModel.resetFailedTask(task: EnhanceVideoTask) = resetTaskCoroutine(this, task)

/** Copies the picked video into the app's files and answers the copy's uri. */
fun EnhanceTaskRepository.copyToLocal(video: MediaItem): Uri {
    val file = File(context.filesDir, "enhance_video/origin_${System.currentTimeMillis()}.mp4")
    file.parentFile?.mkdirs()
    context.contentResolver.openInputStream(video.uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return Uri.fromFile(file)
}

/** Stores the task; the upload work sends its video. */
suspend fun EnhanceTaskRepository.uploadTask(task: EnhanceVideoTask) = saveTask(task)

/** Writes the local video at [path] to the media store's videos and answers the new entry's uri. */
fun EnhanceTaskRepository.localPathOf(path: String): String {
    val file = File(path)
    val values = ContentValues().apply {
        put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
    resolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
    return uri.toString()
}

/** The saved task stays in the table as done (home lists it). */
suspend fun EnhanceTaskRepository.persistResult(taskId: String) {
    val task = holder.getTaskById(taskId) ?: return
    saveTask(task.copy(progress = 100))
}

/** Downloads the task's result to [path] and stores the task with it. */
suspend fun VideoEnhancerViewModel.downloadResult(path: String) {
    val task = taskState.value
    val url = task.downloadUrl ?: return
    File(path).also { it.parentFile?.mkdirs() }.outputStream().use { out -> URL(url).openStream().use { it.copyTo(out) } }
    taskState.update { it.copy(enhancePath = path) }
    repository.saveTask(taskState.value)
}

/** The result screen's names for the view model's task update, save and error events. */
fun VideoEnhancerViewModel.setTask(task: EnhanceVideoTask) = onTaskUpdated(task)

fun VideoEnhancerViewModel.saveVideo() = saveEnhancedVideo()

fun VideoEnhancerViewModel.showError(error: app.ui.state2.AppError) = emitError(error)

val VideoEnhancerViewModel.errorStateFlow get() = eventFlow

/** The opened task's result, downloaded (off the main thread) into the app's files unless it has a local path. */
suspend fun VideoEnhancerViewModel.downloadResultVideo(context: android.content.Context, task: EnhanceVideoTask) {
    val url = task.downloadUrl ?: return
    if (task.isResultVideoDownloaded) return
    // The path is set once the file is written, so collectors see the task change to downloaded.
    taskState.update { task.copy(enhancePath = null) }
    startTaskCoroutine(this, url)
}

/** The view model's task client (its repository), under the name startTaskCoroutine calls. */
fun VideoEnhancerViewModel.getCall() = repository

/** Downloads the enhanced video at [url] into the app's cache: the file as a media item, or the failure. */
fun EnhanceTaskRepository.downloadFile(url: String): CustomResult<MediaItem> = try {
    val file = File(context.cacheDir, "enhance_video/result_${System.currentTimeMillis()}.mp4").also { it.parentFile?.mkdirs() }
    file.outputStream().use { out -> URL(url).openStream().use { it.copyTo(out) } }
    CustomResult.Success(MediaItem.fromUri(Uri.fromFile(file)))
} catch (e: Exception) {
    CustomResult.Error(1400, e)
}

/** The result's download failed (startTaskCoroutine). */
val DownloadErrorEvent get() = app.ui.state2.UnknownErrorContent()

/** A completed task opened again: its result is downloaded (when not yet on the device) and shown. */
fun VideoEnhancerViewModel.showCompletedResult() {
    val task = taskState.value
    viewModelScope.launch { downloadResultVideo(ixvelio.app.remove.IxveLioApplication.instance, task) }
}

/** Before the upload dialog: no loading shown over it. */
fun VideoEnhancerViewModel.prepareUpload() = resetLoadingState()

/** The upload dialog handed the task back (done or failed): the screen takes it and fetches a done task's result. */
fun VideoEnhancerViewModel.schedulePolling(task: EnhanceVideoTask) {
    setTask(task)
    if (task.isCompleted && !task.isResultVideoDownloaded) {
        viewModelScope.launch { downloadResultVideo(ixvelio.app.remove.IxveLioApplication.instance, task) }
    }
}

/** The task's upload work is no longer needed: it is cancelled by its id. */
fun VideoEnhancerViewModel.cancelUploadWork() {
    val id = taskState.value.workId ?: return
    androidx.work.WorkManager.getInstance(ixvelio.app.remove.IxveLioApplication.instance).cancelWorkById(java.util.UUID.fromString(id))
}

/** The result download is the screen's loading job. */
val VideoEnhancerViewModel.loadingJob get() = enhanceJob

/** Loading shows while the result is still on its way (none once it is on the device). */
fun VideoEnhancerViewModel.startLoading() {
    if (!taskState.value.isResultVideoDownloaded) updateState(true)
}

fun VideoEnhancerViewModel.showLoading(show: Boolean) = if (show) updateState(true) else resetLoadingState()

/** The saved video's sheet; closing it ends the screen (EnhanceResultListener kind 0): ThunkAction's last case. */
fun ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity.finishWithResult(savedUri: Uri) {
    app.auth.ThunkAction(23, this, savedUri)()
}
