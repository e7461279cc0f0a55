package app.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** The block that reads the picture of the media at [uri] (loadBitmap: a video's first frame, else the image), as PlaceholderLoader runs it on the IO dispatcher. */
class LoadBitmapCoroutine(private val context: Context, private val uri: Uri) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = loadBitmap(context, uri)
}
