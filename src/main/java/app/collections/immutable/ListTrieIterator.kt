package app.collections.immutable

import app.trie.Preconditions2
import java.util.NoSuchElementException

internal class ListTrieIterator<out T>(root: Array<Any?>, i: Int, size: Int, depth: Int) :
    BaseTrieIterator<T>(i, size) {
    var depth: Int = depth
        set(value) {
            field = value
        }

    // Nodes on the way from the root down to the current leaf, one per level.
    var path: Array<Any?> = arrayOfNulls(depth)
    /**
     * True when positioned past the last element; the path still points at the last element's
     * leaf, so previous() can read it without realigning.
     */
    var leafConsumed: Boolean = i == size
        set(value) {
            field = value
        }

    init {
        path[0] = root
        // At the end position the path is built for the last element instead.
        fillPath(i - (if (leafConsumed) 1 else 0), 1)
    }

    /**
     * Each leaf holds 32 elements and the low 5 bits pick the slot, so index 37 reads slot 5.
     */
    fun leafElement() =
        (path[this.depth - 1] as Array<out T>)[index and 0x1F]

    // Rebuilds the path from level i downwards; each level consumes 5 bits of the index.
    fun fillPath(index: Int, i: Int) {
        var i = i
        var depth = (this.depth - i) * 5
        while (i < this.depth) {
            path[i] = (path[i - 1] as Array<Any?>)[Preconditions2.indexSegment(index, depth)]
            depth -= 5
            i++
        }
    }

    // Refreshes only the levels whose segment of the index rolled over to i.
    fun alignPath(i: Int) {
        var depth: Int
        depth = 0
        // Counts how many low levels wrapped to i. With depth 3, index 32 stops at depth 5 and
        // refreshes only the leaf; index 1024 stops at 10 and refreshes both lower levels.
        while (Preconditions2.indexSegment(index, depth) == i) {
            depth += 5
        }
        if (depth <= 0) {
            return
        }
        val depth2 = (this.depth - 1) - (depth / 5)
        fillPath(index, depth2 + 1)
    }

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val t = leafElement()
        index++
        if (index == size) {
            leafConsumed = true
            return t
        } else {
            alignPath(0)
            return t
        }
    }

    override fun previous(): T {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index--
        if (leafConsumed) {
            leafConsumed = false
            return leafElement()
        } else {
            alignPath(31)
            return leafElement()
        }
    }
}
