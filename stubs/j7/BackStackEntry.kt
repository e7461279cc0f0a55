// Stand-ins for navigation-common names under their R8 names (the real classes come from
// org.jetbrains.androidx.navigation:navigation-common-desktop): e0_2 NavDestination, w_2 NavViewModelStoreProvider,
// and n_2(...) NavBackStackEntry's factory as R8 called it (its constructor is private; the desktop library's
// context type is internal, so the Android context is not handed on; the arguments become its SavedState).
package j7

import android.content.Context
import android.os.Bundle
import androidx.activity.toSavedState
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider

typealias e0_2 = NavDestination

typealias w_2 = NavViewModelStoreProvider

fun n_2(
    context: Context,
    destination: NavDestination,
    arguments: Bundle?,
    hostLifecycleState: Lifecycle.State,
    viewModelStoreProvider: NavViewModelStoreProvider?,
    id: String,
    savedState: Bundle?,
): NavBackStackEntry = NavBackStackEntry.create(
    null, destination, arguments?.toSavedState(), hostLifecycleState, viewModelStoreProvider, id, savedState?.toSavedState()
)
