// Stand-in for Compose ui's R8-renamed ModifierLocalManager (its triggerUpdates is DispatchLambda kind 25): the
// nodes whose provided modifier locals changed, by layout node and by modifier node, each with the changed
// local's key (an InvalidationEntry), in parallel vectors; collect finds the consumers of one key from a node on.
package app.invalidation

import app.modifier.ModifierNode
import app.node.DelegateNode

class InvalidationEntry

/** A MutableVector: content with the first size slots in use. */
class NodeVector {
    @JvmField var content: Array<Any?> = arrayOfNulls(16)
    @JvmField var size = 0

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

class InvalidationManager {
    @JvmField var scheduled = false
    @JvmField val layoutNodes = NodeVector()
    @JvmField val layoutEntries = NodeVector()
    @JvmField val modifierNodes = NodeVector()
    @JvmField val modifierEntries = NodeVector()

    companion object {
        /** Adds to [into] every node from [node] down its chain that reads [entry]. */
        @JvmStatic
        fun collect(node: ModifierNode, entry: InvalidationEntry, into: HashSet<DelegateNode>) {
            var current: ModifierNode? = node
            while (current != null) {
                if (current is DelegateNode && entry in current.readEntries) into.add(current)
                current = current.child
            }
        }
    }
}
