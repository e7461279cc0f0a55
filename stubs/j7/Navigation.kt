// Stand-ins for navigation-common/-runtime classes under their R8 names (the real classes come from
// org.jetbrains.androidx.navigation:navigation-*-desktop): the nav controller, graph builder and back
// stack entry, NavType, and R8's copy of NamedNavArgument's constructor (internal in the library).
package j7

import androidx.activity.toBundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument

typealias k0_2 = NavHostController

typealias i0_2 = NavGraphBuilder

typealias n_2 = NavBackStackEntry

/** NavType, as the nav XML inflater checks an argument's type against it (ScreenHelpers.checkArgumentType). */
typealias v0_2 = androidx.navigation.NavType<*>

/** NamedNavArgument(name, argument): the argument [name] with [argument]'s type, nullability and default. */
fun e_2(name: String, argument: NavArgument): NamedNavArgument = navArgument(name) {
    type = argument.type
    nullable = argument.isNullable
    if (argument.isDefaultValuePresent) defaultValue = argument.defaultValue
}

/** NavBackStackEntry.arguments as an android.os.Bundle (the desktop library keeps a map-backed SavedState). */
fun NavBackStackEntry.a(): android.os.Bundle? = arguments?.toBundle()
