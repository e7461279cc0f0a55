// Stand-in for media3's R8-renamed MetadataInputBuffer (a DecoderInputBuffer): data the sample's bytes,
// getFlag(flag) whether the buffer's flags carry it.
package decoder

import java.nio.ByteBuffer

class MetadataDecoderInput(@JvmField var data: ByteBuffer, @JvmField var flags: Int = 0) {
    fun getFlag(flag: Int): Boolean = flags and flag == flag
}
