package app.collection

import androidx.lifecycle.SavedStateHandle as d1_2
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

// Starts from a copy of the values held by the holder that save provides, if any.
class StateStore(
    save: (() -> ParametersHolder)?,
    val history: CreationExtras
) : ParametersHolder(
    save?.invoke()?.values?.toMutableList() ?: ArrayList()
) {
    /**
     * Requests for d1_2 are answered from history; every other class falls through to the
     * inherited lookup.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        return if (clazz == d1_2::class) {
            history.createSavedStateHandle() as T
        } else {
            super.getOrNull(clazz)
        }
    }
}
