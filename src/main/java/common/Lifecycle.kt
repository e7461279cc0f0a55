package common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] each time [owner] is started, cancelling it when the owner stops; ends with the owner.
 */
fun repeatOnStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
