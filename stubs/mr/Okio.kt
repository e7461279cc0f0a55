// Stand-ins for Okio's R8-renamed ByteString (l_2), Buffer (i_2) and Path (z_2), whose members the merged class
// app.sdk.SdkUtils reaches by their renamed internal names; each holds the real Okio value: l_2.l(a, b) is
// lastIndexOf, l_2.r(s, begin, end, mask) substring's default-argument form (end defaults to the size), d EMPTY,
// e() size, u() utf8; i_2.C writeUtf8, u writeByte, b its size, readByteArray; z_2.a the path's bytes, g() its volume letter.
package mr

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

class l_2(@JvmField val bytes: ByteString) {
    fun e(): Int = bytes.size

    fun u(): String = bytes.utf8()

    companion object {
        @JvmField val d = l_2(ByteString.EMPTY)

        @JvmStatic
        fun l(text: l_2, other: l_2): Int = text.bytes.lastIndexOf(other.bytes)

        @JvmStatic
        fun r(text: l_2, beginIndex: Int, endIndex: Int, mask: Int): l_2 {
            val end = if (mask and 2 != 0) text.bytes.size else endIndex
            return l_2(text.bytes.substring(beginIndex, end))
        }
    }
}

class i_2 {
    @JvmField val buffer = Buffer()

    /** size. */
    val b: Long get() = buffer.size

    /** writeByte. */
    fun u(b: Int): i_2 {
        buffer.writeByte(b)
        return this
    }

    fun readByteArray(byteCount: Long): ByteArray = buffer.readByteArray(byteCount)

    fun C(text: String): i_2 {
        buffer.writeUtf8(text)
        return this
    }
}

class z_2(@JvmField val path: Path) {
    @JvmField val a = l_2(path.toString().encodeUtf8())

    fun g(): Char? = path.volumeLetter

    override fun toString(): String = path.toString()
}
