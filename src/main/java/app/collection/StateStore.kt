package app.collection

import androidx.lifecycle.d1_2
import androidx.lifecycle.g1_2
import kotlin.reflect.KClass

// Starts from a copy of the values held by the holder that save provides, if any.
class StateStore(
    save: (() -> os.a_2)?,
    val history: d5.c_2
) : os.a_2(
    save?.invoke()?.a?.toMutableList() ?: ArrayList()
) {
    /**
     * Requests for d1_2 are answered from history; every other class falls through to the
     * inherited lookup.
     */
    override fun a(clazz: KClass<*>): Any? {
        return if (clazz == d1_2::class) {
            g1_2.b(history)
        } else {
            super.a(clazz)
        }
    }
}
