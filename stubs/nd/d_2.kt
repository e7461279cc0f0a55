// Stand-in for media3's R8-renamed Id3Decoder.FramePredicate (androidx.media3.extractor.metadata.id3): whether a
// frame of the given ID3 major version and four id bytes is decoded.
package nd

fun interface d_2 {
    fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}
