package app.util

import androidx.lifecycle.LifecycleOwner
import ix.launchWithLifecycleOwner

/** Runs [block] while [owner] is started (CallbackDispatcher kind 20 closes the premium screen with it): ix's launchWithLifecycleOwner. */
fun launchWithLifecycle(owner: LifecycleOwner, block: () -> Unit) = owner.launchWithLifecycleOwner(block)
