package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.View

/**
 * The strip of frames under the trimmer's range bar: frames of the video taken through the
 * framework's retriever, drawn side by side (a plain strip where none can be read).
 */
class TimeLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var frames: List<Bitmap> = emptyList()

    fun setVideo(uri: Uri) {
        frames = runCatching {
            MediaMetadataRetriever().run {
                try {
                    setDataSource(context, uri)
                    val duration = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                    (0 until 8).mapNotNull { getFrameAtTime(duration * 1000 * it / 8) }
                } finally { release() }
            }
        }.getOrDefault(emptyList())
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.DKGRAY)
        if (frames.isEmpty()) return
        val w = width / frames.size
        frames.forEachIndexed { i, frame ->
            canvas.drawBitmap(frame, null, android.graphics.Rect(i * w, 0, (i + 1) * w, height), null)
        }
    }
}
