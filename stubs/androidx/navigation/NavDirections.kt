// Stands in for androidx.navigation's NavDirections and NavController.navigate(NavDirections) (navigation-common
// and navigation-runtime, Android only; the desktop jars have neither): a Safe Args action and its arguments,
// taken to the action's destination (read from the graph's resource by NavHostFragment) as its route. navigate is
// a plain function here: the desktop NavController's generic member navigate(route) would take an extension's calls.
package androidx.navigation

import android.os.Bundle

interface NavDirections {
    val actionId: Int
    val arguments: Bundle
}

/** Action id -> destination id, as the navigation resources declare them. */
internal val navActions = HashMap<Int, Int>()

fun navigate(controller: NavController, directions: NavDirections) = with(controller) {
    val destinationId = navActions[directions.actionId] ?: throw IllegalArgumentException("Navigation action ${directions.actionId} cannot be found")
    var route = graph.findNode(destinationId)!!.route!!
    directions.arguments.keySet().forEach { route = route.replace("{$it}", directions.arguments.get(it).toString()) }
    navigate(route)
}

fun registerNavAction(actionId: Int, destinationId: Int) {
    navActions[actionId] = destinationId
}
