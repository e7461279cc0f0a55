// Stand-in for Compose UI's node-tree lookup (R8 merged into app.tree.ClassResolver): findAncestor(node) is the
// nearest attached node above [node] in its nested-scroll chain, or null.
package app.tree

import app.dispatch.ScrollConnection

object ClassResolver {
    @JvmStatic
    fun findAncestor(node: ScrollConnection): Any? {
        var current = node.parent
        while (current != null && !current.isAttached) current = current.parent
        return current
    }
}
