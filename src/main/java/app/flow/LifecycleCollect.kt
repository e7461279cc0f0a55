package app.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow into [action] while [owner] is at least [state]; collection stops below it and
 * starts again above it (BaseFragment's event observer).
 */
fun <T> Flow<T>.collectWithLifecycleState(owner: LifecycleOwner, state: Lifecycle.State, action: (T) -> Any?): Job =
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(state) { collect { action(it) } } }

/** Collects the flow into [action] once [owner] is created, until it is destroyed (BaseFragment's ui-state observer). */
fun <T> Flow<T>.launchWhenCreated(owner: LifecycleOwner, action: (T) -> Any?): Job =
    collectWithLifecycleState(owner, Lifecycle.State.CREATED, action)
