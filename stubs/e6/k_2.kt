// Stand-in for media3's R8-renamed ExtractorInput (androidx.media3.extractor): the stream a media
// extractor reads; skipFully skips bytes, peekFully reads ahead without consuming them.
package e6

interface k_2 {
    fun skipFully(length: Int)

    /** Fills target[offset, offset + length) from the peek position; false at the end of input when allowEndOfInput. */
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}
