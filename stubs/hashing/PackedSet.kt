// Stand-in for androidx.collection's ScatterSet storage (its elements and metadata are internal to the library):
// an open-addressing set whose metadata words hold one control byte per slot (high bit set = empty), eight
// slots a word plus a final sentinel word, as StockLambdaDispatcher kind 12 scans it.
package hashing

class PackedSet(capacity: Int = 7) {
    private val slots = ((capacity + 7) / 8) * 8
    @JvmField val elements: Array<Any?> = arrayOfNulls(slots)
    @JvmField val metadata: LongArray = LongArray(slots / 8 + 1) { -9187201950435737472L } // all slots empty (0x80)

    /** Adds [element] to the first free slot; false when present or full. */
    fun add(element: Any?): Boolean {
        for (i in 0 until slots) if (isOccupied(i) && elements[i] == element) return false
        for (i in 0 until slots - 1) {
            if (!isOccupied(i)) {
                elements[i] = element
                val word = i shr 3
                val shift = (i and 7) * 8
                metadata[word] = (metadata[word] and (0xFFL shl shift).inv()) or ((element.hashCode() and 0x7F).toLong() shl shift)
                return true
            }
        }
        return false
    }

    private fun isOccupied(i: Int): Boolean = ((metadata[i shr 3] ushr ((i and 7) * 8)) and 0xFFL) < 128L
}
