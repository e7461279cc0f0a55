// Stand-in for FragmentNavigator's own access to its protected state: R8 merged the navigator's fragment-view
// observer (library code) into app.ui.callbacks.LifecycleCallbackObserver, which reads navigator.state there.
package app.ui.callbacks

import androidx.navigation.NavigatorState
import androidx.navigation.fragment.FragmentNavigator

val FragmentNavigator.state: NavigatorState get() = navigatorState
