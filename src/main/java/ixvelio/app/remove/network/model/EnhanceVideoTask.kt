package ixvelio.app.remove.network.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * The app's own record of a video enhance task, one row of the database (IxveLioDatabase) per task:
 * what the user picked (originPath, quality), what the server answered (EnhanceVideoTaskResponse's
 * taskId, signedUrl, createdAt, status, progress, downloadUrl), and what happened on the device
 * (uploadedVideoAt once the upload worker is done, the upload work's id, the enhanced file's path).
 * Screens hand it on in intents ("KEY_TASK"), hence Parcelable.
 */
@Entity
@Parcelize
data class EnhanceVideoTask(
    @PrimaryKey val taskId: String = "",
    val originPath: String? = null,
    val quality: String? = null,
    val signedUrl: String? = null,
    val progress: Int = 0,
    val createdAt: Long? = null,
    val status: String? = null,
    val downloadUrl: String? = null,
    val uploadedVideoAt: Long? = null,
    val workId: String? = null,
    val enhancePath: String? = null
) : Parcelable {
    /** The server is still working on it (status "processing", as the task status call answers). */
    fun isProcessing(): Boolean = status == STATUS_PROCESSING

    /**
     * Its status can be asked for: the server gave it a task id (home reopens such a task). What the
     * app's own check was is not in the tree; this one is chosen.
     */
    fun isValidCallCheckResult(): Boolean = taskId.isNotBlank()

    /** The same task, with the status a failed task has. */
    fun toFailedTask(): EnhanceVideoTask = copy(status = STATUS_FAILED)

    /** The server is done: the result can be downloaded (status "completed", as the status call answers). */
    val isCompleted: Boolean get() = status == STATUS_COMPLETED

    /** The upload worker has put the video to the signed URL. */
    val isVideoUploaded: Boolean get() = uploadedVideoAt != null

    /** The task failed on the server or on its way there. */
    fun isFailedAITask(): Boolean = status == STATUS_FAILED

    /**
     * Minutes left to download the result before the server drops it, counted from the upload (home's task card
     * counts it down). How long the server keeps a result is not in the tree; a day is chosen.
     */
    val timeLeftToDownloadInMinute: Long
        get() {
            val start = uploadedVideoAt ?: return RESULT_KEPT_MINUTES
            return (RESULT_KEPT_MINUTES - (System.currentTimeMillis() - start) / 60_000L).coerceAtLeast(0L)
        }

    /** The enhanced video is on the device. */
    val isResultVideoDownloaded: Boolean get() = enhancePath?.let { java.io.File(it).exists() } == true

    /** The same task, done, with its result's address. */
    fun toCompletedTask(downloadUrl: String): EnhanceVideoTask = copy(status = STATUS_COMPLETED, progress = 100, downloadUrl = downloadUrl)

    private companion object {
        const val STATUS_FAILED = "failed"
        const val STATUS_PROCESSING = "processing"
        const val STATUS_COMPLETED = "completed"
        const val RESULT_KEPT_MINUTES = 24 * 60L
    }
}
