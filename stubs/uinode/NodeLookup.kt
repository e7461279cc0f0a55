// Stand-ins for Compose UI's R8-renamed node helpers (uinode): NodeDelegate = DelegatableNode, NodeLookup.layoutNodeOf
// = requireLayoutNode, OwnerAccess.ownerOf = the layout node's owner (the host the node is attached to).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package uinode

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode

typealias NodeDelegate = DelegatableNode

object NodeLookup {
    @JvmStatic
    fun layoutNodeOf(node: DelegatableNode): Any = node.requireLayoutNode()
}

object OwnerAccess {
    @JvmStatic
    fun ownerOf(layoutNode: Any): Any? = (layoutNode as LayoutNode).owner
}
