package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * The server's view of a video enhance task (create, get and status calls). The app copies these
 * fields into its own EnhanceVideoTask.
 */
data class EnhanceVideoTaskResponse(
    @SerializedName("task_id") val taskId: String? = null,
    @SerializedName("signed_url") val signedUrl: String? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("progress") val progress: Int? = null,
    @SerializedName("download_url") val downloadUrl: String? = null
)
