package app.viewmodel

import ads.AdManager
import org.koin.core.context.GlobalContext

/**
 * The lazy suppliers of what screens take from the DI graph, by [kind]: 4 the remove-watermark sheet's ad manager.
 * Kinds 28 and 29 (the restore result fragments' owner) are not written yet.
 */
class ViewModelSupplier(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        4 -> GlobalContext.get().get<AdManager>()
        else -> throw IllegalArgumentException("ViewModelSupplier kind $kind is not written yet (owner ${owner.javaClass.name})")
    }
}
