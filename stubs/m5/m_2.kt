// Stand-ins for media3's R8-renamed ParsableByteArray (m_2: a its data, F(position) setPosition, g()
// readInt big-endian, readLittleEndianUnsignedInt) and Log (a_2: y() and o() are Log.w / Log.e calls whose
// message R8 stripped; they note the skipped chunk or the wrong form type; r, BundleableUtil.fromBundleList, merged in).
package m5

class m_2(size: Int) {
    @JvmField val a = ByteArray(size)
    private var position = 0

    fun F(position: Int) {
        this.position = position
    }

    fun g(): Int {
        val value = (a[position].toInt() and 0xFF shl 24) or (a[position + 1].toInt() and 0xFF shl 16) or
            (a[position + 2].toInt() and 0xFF shl 8) or (a[position + 3].toInt() and 0xFF)
        position += 4
        return value
    }

    fun readLittleEndianUnsignedInt(): Long {
        val value = (a[position].toLong() and 0xFF) or (a[position + 1].toLong() and 0xFF shl 8) or
            (a[position + 2].toLong() and 0xFF shl 16) or (a[position + 3].toLong() and 0xFF shl 24)
        position += 4
        return value
    }
}

object a_2 {
    @JvmStatic
    fun y() {
        android.util.Log.w("WavUtil", "Ignoring unknown WAV chunk")
    }

    @JvmStatic
    fun o() {
        android.util.Log.e("WavUtil", "Unsupported form type")
    }

    /** r(creator, bundles) = BundleableUtil.fromBundleList (merged here by R8): each Bundle read back through the creator. */
    @JvmStatic
    fun <T> r(creator: j5.g_2<T>, bundles: List<android.os.Bundle>): List<T> = bundles.map(creator::d)
}
