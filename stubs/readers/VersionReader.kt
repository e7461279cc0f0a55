// Stand-in for kotlin-reflect's R8-renamed BuiltInsBinaryVersion.readFrom (readers.VersionReader.readVersion):
// an int count, then that many ints, read with DataInputStream.
package readers

import binver.FormatVersion
import java.io.DataInputStream
import java.io.InputStream

object VersionReader {
    @JvmStatic
    fun readVersion(stream: InputStream): FormatVersion {
        val data = DataInputStream(stream)
        return FormatVersion(*IntArray(data.readInt()) { data.readInt() })
    }
}
