package app.holder

import ix.ItemViewHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A holder's view property (ItemViewHolder.createLoadingModel): looked up by [initializer] on its first read, then kept. */
class MultiHolder<V>(private val initializer: (ItemViewHolder, KProperty<*>) -> V) : ReadOnlyProperty<ItemViewHolder, V> {
    private object Unset

    private var value: Any? = Unset

    override fun getValue(thisRef: ItemViewHolder, property: KProperty<*>): V {
        if (value === Unset) value = initializer(thisRef, property)
        @Suppress("UNCHECKED_CAST")
        return value as V
    }
}
