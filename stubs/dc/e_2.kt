// Stand-in for the Facebook SDK's R8-renamed hex helper (dc.e_2): a(bytes) is the bytes as lowercase hex.
package dc

object e_2 {
    @JvmStatic
    fun a(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
