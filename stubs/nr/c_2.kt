// Stand-in for Okio's R8-renamed internal Path helpers (okio.internal): a the slash, b the backslash,
// d(buffer, normalize) the buffer's text as a path (okio's toPath).
package nr

import mr.i_2
import mr.l_2
import mr.z_2
import okio.ByteString.Companion.encodeUtf8
import okio.Path.Companion.toPath

object c_2 {
    @JvmField val a = l_2("/".encodeUtf8())
    @JvmField val b = l_2("\\".encodeUtf8())

    @JvmStatic
    fun d(buffer: i_2, normalize: Boolean): z_2 = z_2(buffer.buffer.readUtf8().toPath(normalize))
}
