package common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow while the owner is at least [state]; stops below it and starts again above it. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, state: Lifecycle.State, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(state) { collect { action(it) } } }

/** Collects the flow while the owner is started. */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    collectWithLifecycle(owner, Lifecycle.State.STARTED, action)
