// Stand-in for Compose ui's R8-renamed LayoutNode parts that DispatchLambda kinds 20 and 25 use: a layout node
// with its child nodes, its measure state (a pending remeasure), the head of its modifier-node chain, and
// requestRemeasure (requestUpdate, with R8's default-arguments mask); DelegateNode is a modifier node that
// can be invalidated (it reads modifier locals).
package app.node

import app.invalidation.InvalidationEntry
import app.modifier.ModifierNode
import app.vectors.ChildList

class LayoutTreeNode(head: ModifierNode = ModifierNode()) {
    @JvmField val childNodes = ArrayList<LayoutTreeNode>()
    @JvmField val layoutState = LayoutState()
    @JvmField val nodes = NodeChain(head)

    fun children(): ChildList = ChildList(childNodes)

    class LayoutState {
        @JvmField var isPending = false
    }

    class NodeChain(@JvmField val head: ModifierNode)

    companion object {
        /** requestRemeasure(forceRequest, ...): marks the node's measure pending; bits of mask take defaults. */
        @JvmStatic
        fun requestUpdate(node: LayoutTreeNode, forceRequest: Boolean, mask: Int) {
            node.layoutState.isPending = true
        }
    }
}

open class DelegateNode(@JvmField val readEntries: Set<InvalidationEntry> = emptySet()) : ModifierNode() {
    @JvmField var invalidations = 0

    /** The node's reads of modifier locals are out of date: it is updated on its next pass. */
    open fun invalidate() {
        invalidations++
    }
}
