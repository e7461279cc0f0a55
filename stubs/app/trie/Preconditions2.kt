// Stands in for kotlinx-collections-immutable's internal trie helpers (R8-merged): indexSegment(index,
// shift), the 5-bit slot of index at that shift.
package app.trie

object Preconditions2 {
    @JvmStatic
    fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 31
}
