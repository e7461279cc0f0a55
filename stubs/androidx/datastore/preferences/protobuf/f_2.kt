// Stand-in for protobuf-lite's R8-renamed ByteString.ByteArrayCopier (shaded in datastore-preferences):
// copyFrom(bytes, offset, size) copies a range of a byte array.
package androidx.datastore.preferences.protobuf

interface f_2 {
    fun copyFrom(value: ByteArray, startIndex: Int, endIndexExclusive: Int): ByteArray?
}
