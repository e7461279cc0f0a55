package app.ui.callbacks

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

/** The first frame of the video at [path] (an enhance task's original video), or null when it can't be read. */
fun decodeBitmap(path: String): Bitmap? = runCatching {
    MediaMetadataRetriever().run {
        try { setDataSource(path); getFrameAtTime(0) } finally { release() }
    }
}.getOrNull()
