// Stand-in for Compose ui's R8-renamed SubcomposeLayoutState and LayoutNodeSubcompositionsState as DispatchLambda
// kind 20 (forceRecomposeChildren) uses them: the root layout node, the child count at the last recomposition,
// and each slot's state, which can be marked for a forced recomposition.
package app.layout

import app.node.LayoutTreeNode

class StateOwner(private val states: SubcomposeStates) {
    fun state(): SubcomposeStates = states
}

class SubcomposeStates(@JvmField val root: LayoutTreeNode) {
    @JvmField var lastChildCount = 0
    @JvmField val itemStates = LinkedHashMap<Any?, StateEntry>()
}

class StateEntry {
    @JvmField var isDirty = false
}
