// Stand-in for Navigation's R8-renamed findStartDestination step (graph.ParentSelector.instance): a graph
// goes on to its start node, any other node ends the walk.
package graph

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

object ParentSelector {
    @JvmField
    val instance: (NavDestination) -> NavDestination? = { node ->
        if (node is NavGraph) node.findNode(node.startDestinationId) else null
    }
}
