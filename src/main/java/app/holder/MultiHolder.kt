package app.holder

import android.view.View
import ix.ItemViewHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A holder's view property (ItemViewHolder.createLoadingModel): the view is looked up by [lookup] on
 * first read and kept.
 */
class MultiHolder<T : View>(private val lookup: (ItemViewHolder, KProperty<*>) -> T) : ReadOnlyProperty<ItemViewHolder, T> {
    private var view: T? = null

    override fun getValue(thisRef: ItemViewHolder, property: KProperty<*>): T =
        view ?: lookup(thisRef, property).also { view = it }
}
