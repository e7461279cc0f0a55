// Stand-in for Joda-Time's R8-renamed DateTimeZoneBuilder.PrecalculatedZone (package-private in joda-time):
// r(input, id) = PrecalculatedZone.readFrom(input, id), read through the public DateTimeZoneBuilder.readFrom by
// putting back the 'P' marker that selects the precalculated encoding.
package wr

import java.io.ByteArrayInputStream
import java.io.DataInput
import java.io.EOFException
import java.io.InputStream
import java.io.SequenceInputStream
import org.joda.time.DateTimeZone
import org.joda.time.tz.DateTimeZoneBuilder

object e_2 {
    @JvmStatic
    fun r(input: DataInput, id: String): DateTimeZone {
        val rest = object : InputStream() {
            override fun read(): Int = try {
                input.readUnsignedByte()
            } catch (e: EOFException) {
                -1
            }
        }
        return DateTimeZoneBuilder.readFrom(SequenceInputStream(ByteArrayInputStream(byteArrayOf('P'.code.toByte())), rest), id)
    }
}
