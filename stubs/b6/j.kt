// Stand-in for media3's R8-renamed WavUtil ChunkHeader (androidx.media3.extractor.wav): a RIFF chunk's id
// (a, big-endian four characters) and size (b, little-endian); b(input, scratch) peeks the next one.
package b6

class j(@JvmField val a: Int, @JvmField val b: Long) {
    companion object {
        @JvmStatic
        fun b(input: e6.k_2, scratch: m5.m_2): j {
            input.peekFully(scratch.a, 0, 8, false)
            scratch.F(0)
            val id = scratch.g()
            return j(id, scratch.readLittleEndianUnsignedInt())
        }
    }
}
