/*
 * On a fragment callback, finds the back stack entry whose tag matches the fragment's tag, then
 * attaches a view-lifecycle observer and the navigator's lifecycle observer, and binds the entry
 * to the navigator state.
 */
package app.navigation

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.k1_2
import androidx.lifecycle.v1_2
import app.nav.NavigatorState
import app.premium.ObserverAdapter
import java.util.Objects

class FragmentViewObserver(@JvmField val state: NavigatorState, @JvmField val fragmentNavigator: FragmentNavigator) : k1_2 {
    override fun a(fragmentManager: FragmentManager, fragment: Fragment) {
        // Searching the reversed list makes the topmost entry win when several share a tag.
        val backStack = state.backStack.flow.value.asReversed().find { it.tag == fragment.tag }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            fragment.toString()
            Objects.toString(backStack)
            Objects.toString(fragmentNavigator.containerId)
        }
        // A fragment with no matching entry gets no observers and no binding.
        if (backStack != null) {
            fragment.viewLifecycleOwnerLiveData.d(fragment, ObserverAdapter(1, v1_2(fragmentNavigator, fragment, backStack, 11)))
            fragment.lifecycle.a(fragmentNavigator.lifecycleObserver)
            FragmentNavigator.bindBackStackEntry(fragment, backStack, state)
        }
    }
}
