package app.view

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loader.BitmapLoader

/** A picture of the media at [uri], read off the main thread: a video's first frame, else the image (null when neither reads). */
suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
    runCatching {
        MediaMetadataRetriever().run {
            try { setDataSource(context, uri); getFrameAtTime(0) } finally { release() }
        }
    }.getOrNull() ?: BitmapLoader.loadBitmap(context, uri)
}
