// Stands in for kotlinx-collections-immutable's AbstractListIterator (internal in the served jar), the
// base of the app's copy of its trie iterator: a list iterator over index in 0..size.
package app.collections.immutable

abstract class BaseTrieIterator<out E>(var index: Int, var size: Int) : ListIterator<E> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
