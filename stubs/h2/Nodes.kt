// Stand-ins for Compose UI's R8-renamed layout nodes (androidx.compose.ui.node): g0_2 LayoutNode (its depth in
// the tree), w1_2 the sorted set of nodes (by depth, then identity) that DepthSortedSet keeps.
package h2

import java.util.TreeSet

open class g0_2(@JvmField val depth: Int = 0)

class w1_2 : TreeSet<g0_2>(compareBy<g0_2>({ it.depth }, { System.identityHashCode(it) }))
