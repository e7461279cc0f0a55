package app.billing

import android.content.Context
import app.auth2.ApiService
import config.ServiceConfig
import ixvelio.app.remove.repository.room.EnhanceVideoTaskDao_Impl
import ixvelio.app.remove.repository.room.IxveLioDatabase
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The video enhance tasks: stored in the app's database (through [holder], Room's task DAO; the task
 * functions in this package write with it) and uploaded to the server's signed URLs.
 */
class EnhanceTaskRepository(
    val context: Context,
    val apiService: ApiService,
    val serviceConfig: ServiceConfig,
    database: IxveLioDatabase
) {
    /** The task DAO as Room implements it: its database and statements serve the task functions. */
    val holder = database.multiHolder() as EnhanceVideoTaskDao_Impl

    /** Puts the video file, as is, to the signed upload URL. */
    suspend fun uploadVideo(url: String, file: File): Response<ResponseBody?> =
        apiService.uploadVideo(url, file.asRequestBody("video/mp4".toMediaType()))

    /** Deletes every stored task. */
    suspend fun clearTasks() = holder.deleteAll()
}
