// Stand-in for media3's R8-renamed ParserException (androidx.media3.common): a media file that can't be
// parsed; b(message) is createForUnsupportedContainerFeature.
package j5

class h0_2(message: String?) : java.io.IOException(message) {
    companion object {
        @JvmStatic
        fun b(message: String?): h0_2 = h0_2(message)
    }
}
