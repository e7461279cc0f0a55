// Stand-in for an R8-merged lambda class of the libraries under androidx.lifecycle (v1_2), picked by kind. Kind 11 is
// navigation-fragment's observer of a shown fragment's view LifecycleOwner (a = the FragmentNavigator, b = the fragment,
// c = its back stack entry): once the fragment has a view, the view's lifecycle completes the entry's transition when
// it is resumed (the entry still on the back stack) and when it is destroyed.
package androidx.lifecycle

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

class v1_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            11 -> {
                val navigator = a as FragmentNavigator
                val fragment = b as Fragment
                val entry = c as NavBackStackEntry
                if (value == null) return
                val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
                // Observers go only on a view lifecycle that has not ended.
                if (viewLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    viewLifecycle.addObserver(LifecycleEventObserver { _, event ->
                        val state = navigator.navigatorState
                        if (event == Lifecycle.Event.ON_RESUME && state.backStack.value.contains(entry)) state.markTransitionComplete(entry)
                        if (event == Lifecycle.Event.ON_DESTROY) state.markTransitionComplete(entry)
                    })
                }
            }
            else -> throw IllegalStateException("v1_2 kind $kind is not written")
        }
    }
}
