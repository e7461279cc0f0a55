// Stands in for androidx.activity:activity (Android-only AAR): androidx.activity.result — ActivityResult,
// ActivityResultCallback, ActivityResultLauncher, ActivityResultCaller and ActivityResultRegistry. Written from
// the callers (registerForActivityResult(contract[, callback]) on activities and fragments, launch(input)).
package androidx.activity.result

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** What a started activity handed back: its result code and data. */
class ActivityResult(val resultCode: Int, val data: Intent?) {
    override fun toString(): String {
        val code = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        }
        return "ActivityResult{resultCode=$code, data=$data}"
    }
}

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

/** Starts the contract's request; the result comes to the callback given at registration. */
abstract class ActivityResultLauncher<I> {
    abstract val contract: ActivityResultContract<I, *>

    open fun launch(input: I) {
        launch(input, null)
    }

    /**
     * Options are a plain Bundle here, where androidx's launch and onLaunch take an
     * ActivityOptionsCompat.
     */
    abstract fun launch(input: I, options: android.os.Bundle?)

    abstract fun unregister()
}

interface ActivityResultCaller {
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I>

    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I>
}

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}

/**
 * Keeps the registered callbacks by key and request code. [onLaunch] starts the request (the activity's
 * registry calls startActivityForResult / requestPermissions); [dispatchResult] hands the answer to the
 * callback, at once when its lifecycle owner is STARTED, otherwise when it gets there.
 */
abstract class ActivityResultRegistry {
    private class Entry<O>(val callback: ActivityResultCallback<O>, val contract: ActivityResultContract<*, O>)

    /**
     * Codes count up from 0x10000 (first key 0x10000, next 0x10001); androidx picks them at random
     * from 0x10000 up and saves them with the instance state, which this stub does not.
     */
    private var nextRequestCode = 0x10000
    private val keyToRc = HashMap<String, Int>()
    private val rcToKey = HashMap<Int, String>()
    private val entries = HashMap<String, Entry<*>>()
    private val startedKeys = HashSet<String>()
    private val pendingResults = HashMap<String, ActivityResult>()
    private val observers = HashMap<String, Pair<Lifecycle, LifecycleEventObserver>>()

    abstract fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: android.os.Bundle?)

    fun <I, O> register(
        key: String,
        lifecycleOwner: LifecycleOwner,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        val lifecycle = lifecycleOwner.lifecycle
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "LifecycleOwner $lifecycleOwner is attempting to register while current state is " +
                "${lifecycle.currentState}. LifecycleOwners must call register before they are STARTED."
        }
        registerKey(key)
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    entries[key] = Entry(callback, contract)
                    pendingResults.remove(key)?.let { callback.onActivityResult(contract.parseResult(it.resultCode, it.data)) }
                }
                Lifecycle.Event.ON_STOP -> entries.remove(key)
                Lifecycle.Event.ON_DESTROY -> unregister(key)
                else -> {}
            }
        }
        lifecycle.addObserver(observer)
        observers[key] = lifecycle to observer
        return launcher(key, contract)
    }

    fun <I, O> register(
        key: String,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        registerKey(key)
        entries[key] = Entry(callback, contract)
        pendingResults.remove(key)?.let { callback.onActivityResult(contract.parseResult(it.resultCode, it.data)) }
        return launcher(key, contract)
    }

    private fun <I, O> launcher(key: String, contract: ActivityResultContract<I, O>) = object : ActivityResultLauncher<I>() {
        override val contract: ActivityResultContract<I, *> get() = contract

        override fun launch(input: I, options: android.os.Bundle?) {
            val requestCode = keyToRc[key]
                ?: throw IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract $contract and input $input. You must ensure the ActivityResultLauncher is registered before calling launch().")
            startedKeys.add(key)
            try {
                onLaunch(requestCode, contract, input, options)
            } catch (e: Exception) {
                startedKeys.remove(key)
                throw e
            }
        }

        override fun unregister() = this@ActivityResultRegistry.unregister(key)
    }

    private fun registerKey(key: String) {
        if (keyToRc.containsKey(key)) return
        val rc = nextRequestCode++
        keyToRc[key] = rc
        rcToKey[rc] = key
    }

    internal fun unregister(key: String) {
        if (!startedKeys.contains(key)) {
            keyToRc.remove(key)?.let { rcToKey.remove(it) }
        }
        entries.remove(key)
        pendingResults.remove(key)
        observers.remove(key)?.let { (lifecycle, observer) -> lifecycle.removeObserver(observer) }
    }

    /** A result for [requestCode]: true if this registry launched that request. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = rcToKey[requestCode] ?: return false
        // This delivers to any registered callback and clears the launched mark either way;
        // androidx delivers only for a launched key and otherwise keeps the result pending.
        startedKeys.remove(key)
        val entry = entries[key]
        if (entry != null) {
            deliver(entry, resultCode, data)
        } else {
            pendingResults[key] = ActivityResult(resultCode, data)
        }
        return true
    }

    /** A result known without starting anything (a contract's synchronous result). */
    fun <O> dispatchResult(requestCode: Int, result: O): Boolean {
        val key = rcToKey[requestCode] ?: return false
        startedKeys.remove(key)
        // With no callback registered this returns false and drops the result; androidx keeps it
        // pending, returns true and delivers it once a callback is registered.
        @Suppress("UNCHECKED_CAST")
        val entry = entries[key] as Entry<O>? ?: return false
        entry.callback.onActivityResult(result)
        return true
    }

    private fun <O> deliver(entry: Entry<O>, resultCode: Int, data: Intent?) {
        entry.callback.onActivityResult(entry.contract.parseResult(resultCode, data))
    }
}
