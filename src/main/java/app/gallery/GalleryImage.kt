package app.gallery

import android.net.Uri

/** A photo or video read from the media store (CallbackDispatcher kinds 17/18): its album, uri and date added. */
data class GalleryImage(val bucketName: String, val uri: Uri, val dateAdded: Long)
