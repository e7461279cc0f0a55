package norvitra.home

import android.view.View
import ix.ItemViewHolder
import kotlin.reflect.KProperty

/**
 * Provides findViewById lookups for properties of an [ItemViewHolder].
 */
object ViewIdProperty {
    /**
     * Creates a function that finds a view by ID in the holder's view.
     */
    fun <T : View> view(viewId: Int): (ItemViewHolder, KProperty<*>) -> T {
        // The view is looked up again on every call and not cached. A missing ID throws instead of
        // returning null.
        return { holder, property ->
            holder.itemView.findViewById<T>(viewId)
                ?: throw IllegalStateException("View ID $viewId for '${property.name}' not found.")
        }
    }
}
