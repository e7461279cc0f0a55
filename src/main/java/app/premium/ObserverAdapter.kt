/*
 * Wraps a callback as a LiveData Observer and casts it to CallbackDispatcher for kind 0 or to v1_2
 * for any other kind. onChanged forwards each value to that callback. equals and hashCode both use
 * the callback, so adapters that wrap equal callbacks compare as equal.
 */
package app.premium

import androidx.lifecycle.Observer
import androidx.lifecycle.v1_2
import app.auth.CallbackDispatcher
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val kind: Int, private val callback: Function1<*, *>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind must match the callback's real type, or this cast throws ClassCastException.
            0 -> (callback as CallbackDispatcher).invoke(value)
            else -> (callback as v1_2).invoke(value)
        }
    }

    override fun equals(other: Any?): Boolean =
        when (kind) {
            0 -> {
                other is Observer<*> && other is FunctionAdapter &&
                        (callback as CallbackDispatcher) == other.getFunctionDelegate()
            }
            else -> {
                other is Observer<*> && other is FunctionAdapter &&
                        (callback as v1_2) == other.getFunctionDelegate()
            }
        }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> callback as CallbackDispatcher
            else -> callback as v1_2
        }

    override fun hashCode(): Int =
        when (kind) {
            0 -> (callback as CallbackDispatcher).hashCode()
            else -> (callback as v1_2).hashCode()
        }
}
