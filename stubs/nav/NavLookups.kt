// Stand-ins for navigation-runtime's R8-renamed Navigation.findViewNavController parts (nav): RouteController =
// NavController, RouteEntry = NavBackStackEntry (args() its arguments as a Bundle, as j7's a()),
// NavLookups.nextParent (a view's parent view) and controllerOf (the controller set on a view, the same lookup
// FragmentNavigator.setViewNavController feeds).
package nav

import android.view.View
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import j7.a

typealias RouteController = NavController

typealias RouteEntry = NavBackStackEntry

/** NavBackStackEntry.arguments */
fun NavBackStackEntry.args(): android.os.Bundle? = a()

object NavLookups {
    @JvmField val nextParent: (View) -> View? = { it.parent as? View }

    @JvmField val controllerOf: (View) -> NavController? = { FragmentNavigator.controllerOf(it) }
}
