// Stand-in for Glide's ByteBufferUtil (R8-renamed nb.b_2; Glide is not on the class path): d(buffer, file) writes
// the buffer's remaining bytes to the file.
package nb

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer

object b_2 {
    @JvmStatic
    fun d(buffer: ByteBuffer, file: File) {
        val bytes = buffer.duplicate()
        bytes.position(0)
        RandomAccessFile(file, "rw").use { raf ->
            raf.setLength(0)
            raf.channel.write(bytes)
        }
    }
}
