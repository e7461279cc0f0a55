// Stand-in for Room's internal ForeignKeyWithSequence (androidx.room.util, internal in room-runtime): one row of
// PRAGMA foreign_key_list, ordered by the key's id and then its column's sequence.
package schema

class ForeignKeyInfo(val id: Int, val sequence: Int, val from: String, val to: String) : Comparable<ForeignKeyInfo> {
    override fun compareTo(other: ForeignKeyInfo): Int {
        val idCmp = id - other.id
        return if (idCmp == 0) sequence - other.sequence else idCmp
    }
}
