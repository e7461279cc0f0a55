// Stand-in for navigation-fragment's FragmentNavigator as R8 moved it into app.navigation (FragmentViewObserver, the
// library's fragment-attach listener, names it there), and the renamed members that listener calls: the navigator is
// the FragmentNavigator stand-in; a state's back stack (`flow`), an entry's fragment tag (its id), LiveData.observe
// (`d`) and Lifecycle.addObserver (`a`).
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.StateFlow

typealias FragmentNavigator = androidx.navigation.fragment.FragmentNavigator

/** The back stack's current value holder. */
val <T> StateFlow<T>.flow: StateFlow<T> get() = this

/** The tag the navigator gives the entry's fragment. */
val NavBackStackEntry.tag: String get() = id

fun <T> LiveData<T>.d(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
