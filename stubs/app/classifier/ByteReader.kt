// Stand-in for media3's R8-renamed ParsableByteArray: data read from position up to limit; readString =
// readNullTerminatedString (null once nothing remains), readLong a big-endian long.
package app.classifier

class ByteReader(@JvmField val data: ByteArray, @JvmField val limit: Int) {
    @JvmField
    var position = 0

    fun readString(): String? {
        if (position >= limit) return null
        var end = position
        while (end < limit && data[end] != 0.toByte()) end++
        val text = String(data, position, end - position, Charsets.UTF_8)
        position = if (end < limit) end + 1 else end
        return text
    }

    fun readLong(): Long {
        var value = 0L
        repeat(8) { value = (value shl 8) or (data[position++].toLong() and 0xFF) }
        return value
    }
}
