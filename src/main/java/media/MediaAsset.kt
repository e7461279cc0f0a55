package media

import android.net.Uri
import app.media.MediaType

/**
 * One photo or video of the device's media (or one just taken with the camera), as the asset picker
 * lists and hands it on. [id] is its MediaStore id (the capture time for a camera shot); [albumId]
 * and [name] are its bucket and display name, [duration] a video's length in ms; [isDemo] marks the
 * app's own sample assets.
 */
data class MediaAsset(
    val id: Long,
    val uri: Uri,
    val albumId: String?,
    val name: String?,
    val duration: Long?,
    val mediaType: MediaType,
    val isDemo: Boolean,
)
