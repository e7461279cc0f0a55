// Stands in for androidx.navigation:navigation-fragment (Android-only AAR): FragmentNavigator shows each
// destination's fragment in the host container of a FragmentActivity, a real fragment swap on every
// navigate and pop, with the entry's arguments. The NavController, graph and back stack are
// navigation-runtime's (served).
// setViewNavController / findNavController stand in for the host lookup that NavHostFragment does. Once attached, the
// navigator hears of each fragment its activity attaches (app.navigation.FragmentViewObserver, R8 moved the library's
// listener there): a shown fragment, tagged with its entry's id, gets the navigator's lifecycle observers.
package androidx.navigation.fragment

import android.view.View
import androidx.activity.toBundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import java.util.WeakHashMap
import androidx.lifecycle.viewmodel.initializer

class FragmentNavigator(
    private val activity: FragmentActivity,
    val containerId: Int,
) : Navigator<FragmentNavigator.Destination>("fragment") {

    /** Completes an entry's transition once its fragment is destroyed (R8 merged it into LifecycleCallbackObserver). */
    val lifecycleObserver = app.ui.callbacks.LifecycleCallbackObserver(this, 3)

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        activity.supportFragmentManager.addFragmentOnAttachListener(app.navigation.FragmentViewObserver(state, this))
    }

    /** A destination shown as a new fragment of [fragmentClass]. */
    class Destination(navigator: Navigator<out Destination>) : NavDestination(navigator) {
        lateinit var fragmentClass: Class<out Fragment>

        /** The class named by a navigation resource, loaded when the destination is first shown. */
        var className: String? = null
    }

    override fun createDestination(): Destination = Destination(this)

    /** The navigator's state, for its fragment-view observer (R8 merged it into app.ui.callbacks.LifecycleCallbackObserver). */
    val navigatorState: NavigatorState get() = state

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach(state::push)
        state.backStack.value.lastOrNull()?.let(::show)
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        state.backStack.value.lastOrNull()?.let(::show)
    }

    private fun show(entry: NavBackStackEntry) {
        val destination = entry.destination as Destination
        @Suppress("UNCHECKED_CAST")
        destination.className?.let { destination.fragmentClass = Class.forName(it) as Class<out Fragment> }
        val fragment = destination.fragmentClass.getDeclaredConstructor().newInstance()
        fragment.arguments = entry.arguments?.toBundle()
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, entry.id).commit()
    }

    /** Completes its entry's transition when the fragment's view models are cleared (the library's ClearEntryStateViewModel). */
    class ClearEntryStateViewModel : androidx.lifecycle.ViewModel() {
        var completeTransition: java.lang.ref.WeakReference<() -> Unit>? = null

        override fun onCleared() {
            super.onCleared()
            completeTransition?.get()?.invoke()
        }
    }

    companion object {
        /** Ties [entry]'s transition to [fragment]'s view models: cleared, the transition is complete (attachClearViewModel). */
        @JvmStatic
        fun bindBackStackEntry(fragment: Fragment, entry: NavBackStackEntry, state: NavigatorState) {
            val viewModel = androidx.lifecycle.ViewModelProvider.create(
                fragment.viewModelStore,
                androidx.lifecycle.viewmodel.viewModelFactory { initializer { ClearEntryStateViewModel() } },
            )[ClearEntryStateViewModel::class]
            viewModel.completeTransition = java.lang.ref.WeakReference { state.markTransitionComplete(entry) }
        }

        private val controllers = WeakHashMap<View, NavController>()

        /** Makes [controller] the NavController of the container [view] and of the fragments shown in it. */
        @JvmStatic
        fun setViewNavController(view: View, controller: NavController) {
            controllers[view] = controller
        }

        /** The NavController set on [view] itself, null when none is (Navigation's view tag lookup). */
        @JvmStatic
        fun controllerOf(view: View): NavController? = controllers[view]

        internal fun find(view: View): NavController {
            var current: View? = view
            while (current != null) {
                controllers[current]?.let { return it }
                current = current.parent as? View
            }
            throw IllegalStateException("View $view does not have a NavController set")
        }
    }
}
