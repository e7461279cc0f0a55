/*
 * Reacts to lifecycle events in one of four ways chosen by kind, casting target to what that way
 * needs. It can dispose a Compose view on destroy, copy every event into a state, tie a binding's
 * update coroutine to start and stop, or complete a fragment's pending navigator transition when
 * that fragment is destroyed.
 */
package app.ui.callbacks

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigator
import app.holder.EditorSubMenuStockBinding
import kotlinx.coroutines.launch

/** Lifecycle observer whose reaction to events is selected by [kind]. */
class LifecycleCallbackObserver(private val target: Any?, private val kind: Int) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            1 -> {
                if (event == Lifecycle.Event.ON_DESTROY) (target as AbstractComposeView).disposeComposition()
            }

            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Lifecycle.Event?>).value = event
            }

            2 -> {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        val row = target as EditorSubMenuStockBinding
                        // The coroutine runs in the owner's lifecycleScope, so it also ends when
                        // the owner is destroyed; the job is stored for the stop branch.
                        row.job =
                            source.lifecycleScope.launch { row.observeUpdates() }
                    }

                    Lifecycle.Event.ON_STOP -> {
                        val row = target as EditorSubMenuStockBinding
                        row.job?.cancel()
                        // Clearing the job lets the next ON_START launch a fresh coroutine.
                        row.job = null
                    }

                    else -> {}
                }
            }

            else -> onNavigatorStateChanged(source, event, target as FragmentNavigator)
        }
    }

    private fun onNavigatorStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
        navigator: FragmentNavigator
    ) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        val fragment = owner as Fragment
        // Finds the latest in-progress transition whose id matches the fragment's tag and marks it
        // complete; if none matches, the state is left unchanged.
        navigator
            .state
            .transitionsInProgress
            .value
            .lastOrNull { it.id == fragment.getTag() }
            ?.let { entry ->
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    entry.toString()
                    owner.toString()
                }
                navigator.state.markTransitionComplete(entry)
            }
    }
}
