// Stands in for androidx.activity:activity (Android-only AAR): OnBackPressedDispatcher, OnBackPressedCallback
// and OnBackPressedDispatcherOwner. A back press goes to the last added enabled callback, else to the fallback
// (the activity's own Activity.onBackPressed).
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class OnBackPressedCallback(enabled: Boolean) {
    internal val cancellables = ArrayList<() -> Unit>()

    var isEnabled: Boolean = enabled

    abstract fun handleOnBackPressed()

    fun remove() {
        cancellables.toList().forEach { it() }
    }
}

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()

    fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        callbacks.addLast(onBackPressedCallback)
        onBackPressedCallback.cancellables.add { callbacks.remove(onBackPressedCallback) }
    }

    /** The callback counts only while [owner] is STARTED, and is removed when it is destroyed. */
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        var added: (() -> Unit)? = null
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    callbacks.addLast(onBackPressedCallback)
                    added = { callbacks.remove(onBackPressedCallback) }
                }
                Lifecycle.Event.ON_STOP -> added?.invoke()
                Lifecycle.Event.ON_DESTROY -> onBackPressedCallback.remove()
                else -> {}
            }
        }
        lifecycle.addObserver(observer)
        onBackPressedCallback.cancellables.add {
            lifecycle.removeObserver(observer)
            added?.invoke()
        }
    }

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) {
            callback.handleOnBackPressed()
        } else {
            fallbackOnBackPressed?.run()
        }
    }
}

/** androidx.activity's Kotlin helper: a callback made from a lambda, added to this dispatcher. */
fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() = onBackPressed()
    }
    if (owner != null) addCallback(owner, callback) else addCallback(callback)
    return callback
}
