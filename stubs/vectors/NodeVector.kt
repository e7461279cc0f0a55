// Stand-in for Compose runtime's MutableVector as Compose UI's hit-path tracker holds its nodes (R8-renamed
// vectors.NodeVector; MutableVector's constructor and content are internal to Compose): content the backing array,
// size the number of nodes in it, removeAt(index) takes one out, shifting the rest down.
package vectors

import pointer.PointerNode

class NodeVector(@JvmField var content: Array<PointerNode?>) {
    @JvmField var size = 0

    fun removeAt(index: Int): PointerNode? {
        val removed = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        size--
        content[size] = null
        return removed
    }
}
