// Stand-ins for Glide's R8-renamed VideoDecoder parts (com.bumptech.glide.load.resource.bitmap; Glide is not on
// the class path): g0_2 MediaInitializer (g puts a source into a MediaMetadataRetriever), f0_2 the
// MediaDataSource that reads a ByteBuffer.
package ab

import android.media.MediaDataSource
import android.media.MediaMetadataRetriever
import java.nio.ByteBuffer

interface g0_2 {
    fun g(retriever: MediaMetadataRetriever, source: Any?)
}

class f0_2(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, data: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        val from = buffer.duplicate()
        from.position(position.toInt())
        val count = minOf(size, from.remaining())
        from.get(data, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}
