// Stand-ins for kotlin-reflect's R8-renamed protobuf-lite runtime (protobuf): ByteInput = CodedInputStream (tags
// and varint/length-delimited/fixed values read from a stream, lastTag the tag last read, 0 at the stream's end),
// ProtoMessage = MessageLite, ProtoParseException = InvalidProtocolBufferException (partial: the message read
// so far), ExtensionRegistry = ExtensionRegistryLite (the extensions by containing type and field number).
package protobuf

import java.io.IOException
import java.io.InputStream

class ProtoParseException(message: String?) : IOException(message) {
    @JvmField var partial: ProtoMessage? = null
}

interface ProtoMessage {
    fun isInitialized(): Boolean
}

class ExtensionRegistry {
    private val extensions = HashMap<Pair<String, Int>, Any>()

    fun add(containingType: String, fieldNumber: Int, extension: Any) {
        extensions[containingType to fieldNumber] = extension
    }

    fun find(containingType: String, fieldNumber: Int): Any? = extensions[containingType to fieldNumber]
}

class ByteInput(private val stream: InputStream) {
    var lastTag: Int = 0
        private set

    private fun readByte(): Int {
        val b = stream.read()
        if (b < 0) throw ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.")
        return b
    }

    fun readRawVarint64(): Long {
        var result = 0L
        var shift = 0
        while (shift < 64) {
            val b = readByte()
            result = result or ((b and 0x7F).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
        throw ProtoParseException("CodedInputStream encountered a malformed varint.")
    }

    /** the next field's tag, 0 at the end of the stream */
    fun readTag(): Int {
        val first = stream.read()
        if (first < 0) {
            lastTag = 0
            return 0
        }
        var result = first and 0x7F
        var shift = 7
        var b = first
        while (b and 0x80 != 0) {
            b = readByte()
            result = result or ((b and 0x7F) shl shift)
            shift += 7
        }
        if (result ushr 3 == 0) throw ProtoParseException("Protocol message contained an invalid tag (zero).")
        lastTag = result
        return result
    }

    /** the raw bytes of the value of a field with [tag] (its wire type says how many) */
    fun readValue(tag: Int): ByteArray = when (tag and 7) {
        0 -> java.math.BigInteger.valueOf(readRawVarint64()).toByteArray()
        1 -> ByteArray(8) { readByte().toByte() }
        2 -> ByteArray(readRawVarint64().toInt()) { readByte().toByte() }
        5 -> ByteArray(4) { readByte().toByte() }
        else -> throw ProtoParseException("Protocol message tag had invalid wire type.")
    }

    /** checkLastTagWas: the message must have ended where [value] was the last tag */
    fun expectLastTag(value: Int) {
        if (lastTag != value) throw ProtoParseException("Protocol message end-group tag did not match expected tag.")
    }
}
